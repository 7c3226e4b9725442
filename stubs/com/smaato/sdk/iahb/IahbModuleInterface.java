// Stand-in for the Smaato SDK's IahbModuleInterface dependency providers: the Smaato SDK is not here, so none provides an instance (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.iahb;

public class IahbModuleInterface {
    public static Object c(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
}
