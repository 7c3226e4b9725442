// Stand-in for an Elvovia (FiveAd) SDK internal ad event sink (not served by any registry): only the members that the project's code calls.
package com.elvovia.ad.internal;

public class D {
    public void a() {}
    public void b() {}
}
