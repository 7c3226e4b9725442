// Stand-in for an InMobi SDK internal location helper (not served by any registry): only the members that the project's code calls.
package com.inmobi.media;

public class P5 {
    public static void a(com.google.android.gms.common.ConnectionResult result) {}
}
