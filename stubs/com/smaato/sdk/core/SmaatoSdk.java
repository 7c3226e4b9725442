// Stand-in for the Smaato SDK's entry point (not served by any registry): only the members that the project's code calls. No COPPA (child-directed) flag is set.
package com.smaato.sdk.core;

public class SmaatoSdk {
    public static boolean getCoppa() { return false; }
}
