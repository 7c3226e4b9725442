// Stand-in for the Smaato SDK's InterstitialModuleInterface dependency providers: the Smaato SDK is not here, so none provides an instance (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.interstitial.injections;

public class InterstitialModuleInterface implements com.smaato.sdk.core.framework.SimpleModuleInterface {
    public static Object c(InterstitialModuleInterface module, com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
}
