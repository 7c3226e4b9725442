// Stand-in for the Smaato SDK's BannerModuleInterface dependency providers: the Smaato SDK is not here, so none provides an instance (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.banner.injections;

public class BannerModuleInterface implements com.smaato.sdk.core.framework.SimpleModuleInterface {
    public static Object b(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object c(BannerModuleInterface module, com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object d(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object e(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object f(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
}
