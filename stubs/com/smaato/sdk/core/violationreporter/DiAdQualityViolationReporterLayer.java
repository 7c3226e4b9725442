// Stand-in for the Smaato SDK's DiAdQualityViolationReporterLayer dependency providers: the Smaato SDK is not here, so none provides an instance (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.violationreporter;

public class DiAdQualityViolationReporterLayer {
    public static Object a(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object c(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object d(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object e(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
}
