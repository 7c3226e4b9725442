// Stand-in for an InMobi SDK internal media helper (not served by any registry): only the members that the project's code calls.
package com.inmobi.media;

public class p0_2 {
    public static void a(w0_2 target) {}
    public static void b(w0_2 target) {}
}
