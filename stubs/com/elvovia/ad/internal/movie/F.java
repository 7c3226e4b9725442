// Stand-in for the Elvovia (FiveAd) SDK's internal movie controller (not served by any registry): only the members that the project's code calls.
package com.elvovia.ad.internal.movie;

public class F {
    public void a() {}
    public void b() {}
}
