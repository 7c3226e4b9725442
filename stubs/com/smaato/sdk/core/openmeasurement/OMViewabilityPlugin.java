// Stand-in for the Smaato SDK's OMViewabilityPlugin dependency providers: the Smaato SDK is not here, so none provides an instance (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.openmeasurement;

public class OMViewabilityPlugin {
    public static Object a(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object b(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object e(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object f(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
}
