// Stand-in for the Smaato SDK's SDK configuration (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core;

public class SdkConfiguration {
}
