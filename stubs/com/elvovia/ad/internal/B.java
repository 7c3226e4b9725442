// Stand-in for an Elvovia (FiveAd) SDK internal ad event sink (not served by any registry): only the members that the project's code calls.
package com.elvovia.ad.internal;

public class B {
    public void a() {}
    public void b() {}
    public void a(long timestamp, double ratio) {}
    public void b(long timestamp, double ratio) {}
    public void c(long timestamp, double ratio) {}
    public void d(long timestamp, double ratio) {}
    public void e(long timestamp, double ratio) {}
    public void f(long timestamp, double ratio) {}
    public void g(long timestamp, double ratio) {}
    public void h(long timestamp, double ratio) {}
    public void i(long timestamp, double ratio) {}
    public void j(long timestamp, double ratio) {}
    public void k(long timestamp, double ratio) {}
}
