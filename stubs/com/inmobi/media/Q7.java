// Stand-in for an InMobi SDK internal ad unit (not served by any registry): only the members that the project's code calls.
package com.inmobi.media;

public class Q7 {
    public static void A(Q7 target) {}
    public static void C(Q7 target) {}
    public static void x(Q7 target) {}
    public static void B(Q7 target, com.inmobi.ads.AdMetaInfo meta) {}
    public static void z(Q7 target, com.inmobi.ads.AdMetaInfo meta) {}
}
