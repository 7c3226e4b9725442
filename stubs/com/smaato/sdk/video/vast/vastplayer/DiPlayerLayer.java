// Stand-in for the Smaato SDK's VAST player dependency providers: the Smaato SDK is not here, so none provides an instance (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiConstructor;

public class DiPlayerLayer {
    public static Object a(DiConstructor constructor) { return null; }
    public static Object b(DiConstructor constructor) { return null; }
    public static Object c(DiConstructor constructor) { return null; }
    public static Object d(DiConstructor constructor) { return null; }
    public static Object f(DiConstructor constructor) { return null; }
    public static Object h(DiConstructor constructor) { return null; }
    public static Object i(DiConstructor constructor) { return null; }
    public static Object j(DiConstructor constructor) { return null; }
    public static Object k(DiConstructor constructor) { return null; }
    public static Object n(DiConstructor constructor) { return null; }
    public static Object o(DiConstructor constructor) { return null; }
    public static Object p(DiConstructor constructor) { return null; }
    public static Object q(DiConstructor constructor) { return null; }
    public static Object t(DiConstructor constructor) { return null; }
    public static Object z(DiConstructor constructor) { return null; }
    public static Object A(DiConstructor constructor) { return null; }
}
