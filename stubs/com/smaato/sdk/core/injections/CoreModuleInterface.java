// Stand-in for the Smaato SDK's CoreModuleInterface dependency providers: the Smaato SDK is not here, so none provides an instance (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.injections;

public class CoreModuleInterface {
    public static Object A(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object B(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object C(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object D(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object E(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object F(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object H(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object I(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object J(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object K(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object L(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object M(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object N(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object O(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object P(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object a(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object b(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object c(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object d(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object e(CoreModuleInterface module, com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object f(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object g(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object h(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object i(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object j(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object k(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object l(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object m(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object n(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object o(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object p(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object q(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object r(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object s(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object t(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object u(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object v(CoreModuleInterface module, com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object w(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object x(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object y(CoreModuleInterface module, com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
    public static Object z(com.smaato.sdk.core.di.DiConstructor constructor) { return null; }
}
