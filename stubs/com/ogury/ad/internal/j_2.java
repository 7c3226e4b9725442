// Stand-in for the Ogury SDK's internal ad loader: the Ogury network cannot be reached here, so nothing loads (not served by any registry): only the members that the project's code calls.
package com.ogury.ad.internal;

public class j_2 {
    public static Object a(j_2 loader, o_2 config, d_2 listener, n6_2 payload, String adUnitId, com.ogury.ad.common.OguryMediation mediation, boolean enabled) { return kotlin.Unit.INSTANCE; }
    public static Object a(j_2 loader, o_2 config, d_2 listener, String adUnitId, com.ogury.ad.common.OguryMediation mediation, boolean enabled, String payload) { return kotlin.Unit.INSTANCE; }
}
