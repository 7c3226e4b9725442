// Stand-in for the Elvovia (FiveAd) SDK's internal movie-player listener (not served by any registry): only the members that the project's code calls.
package com.elvovia.ad.internal.movie.exoplayer;

public interface a_2 {
    void a(int value);
    void b(int value);
    void c(int value);
    void d(int value);
    void e(int value);
    void c();
    void d();
    void e();
    void f();
    void g();
    void h();
    void i();
    void j();
}
