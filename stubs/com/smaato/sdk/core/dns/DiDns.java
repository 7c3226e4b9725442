// Stand-in for the Smaato SDK's DiDns dependency providers: the Smaato SDK is not here, so none provides an instance (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.dns;

public class DiDns {
    public static Object c(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object d(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object e(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
}
