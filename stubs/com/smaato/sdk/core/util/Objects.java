// Stand-in for the Smaato SDK's null-check helper (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.util;

public class Objects {
    public static <T> T requireNonNull(T value) { if (value == null) throw new NullPointerException(); return value; }
}
