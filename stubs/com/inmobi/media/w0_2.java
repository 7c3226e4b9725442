// Stand-in for an InMobi SDK internal media wrapper (not served by any registry): only the members that the project's code calls.
package com.inmobi.media;

public class w0_2 {
    public static void d(w0_2 target) {}
}
