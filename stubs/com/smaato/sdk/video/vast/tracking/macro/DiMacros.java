// Stand-in for the Smaato SDK's VAST macro dependency providers: the Smaato SDK is not here, so none provides an instance (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.video.vast.tracking.macro;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.model.VastScenario;

public class DiMacros {
    public static Object a(DiConstructor constructor) { return null; }
    public static Object b(DiConstructor constructor) { return null; }
    public static Object d(DiConstructor constructor) { return null; }
    public static Object f(DiConstructor constructor) { return null; }
    public static Object g(DiConstructor constructor) { return null; }
    public static Object h(DiConstructor constructor) { return null; }
    public static Object i(DiConstructor constructor, Float value) { return null; }
    public static Object j(DiConstructor constructor) { return null; }
    public static Object k(DiConstructor constructor) { return null; }
    public static Object l(DiConstructor constructor) { return null; }
    public static Object m(DiConstructor constructor) { return null; }
    public static Object n(DiConstructor constructor, VastScenario scenario) { return null; }
    public static Object p(DiConstructor constructor, VastScenario scenario) { return null; }
    public static Object q(DiConstructor constructor) { return null; }
    public static Object r(DiConstructor constructor) { return null; }
    public static Object s(DiConstructor constructor) { return null; }
    public static Object t(DiConstructor constructor) { return null; }
    public static Object u(DiConstructor constructor) { return null; }
}
