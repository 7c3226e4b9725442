// Stand-in for an InMobi SDK internal ad unit (not served by any registry): only the members that the project's code calls.
package com.inmobi.media;

public class k5_2 {
    public static void A(k5_2 target, com.inmobi.ads.AdMetaInfo meta) {}
    public static void B(k5_2 target, com.inmobi.ads.AdMetaInfo meta) {}
}
