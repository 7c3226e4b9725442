// Stand-in for the Elvovia (FiveAd) SDK's internal HTTP client (not served by any registry): only the members that the project's code calls.
package com.elvovia.ad.internal.http.client;

public class a_2 {
    public void a(int first, int second) {}
    public void b() {}
    public void d() {}
    public void g() {}
}
