// Stand-in for the Smaato SDK's NativeModuleInterface dependency providers: the Smaato SDK is not here, so none provides an instance (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.nativead.injections;

public class NativeModuleInterface implements com.smaato.sdk.core.framework.SimpleModuleInterface {
    public static Object c(NativeModuleInterface module, com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
}
