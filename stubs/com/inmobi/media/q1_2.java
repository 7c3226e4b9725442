// Stand-in for an InMobi SDK internal task owner (not served by any registry): only the members that the project's code calls.
package com.inmobi.media;

public class q1_2 {
    public static void c(q1_2 target) {}
    public static void d(q1_2 target) {}
    public static void e(q1_2 target) {}
    public static void f(q1_2 target) {}
    public static void g(q1_2 target) {}
}
