// Stand-in for an InMobi SDK internal ad container (not served by any registry): only the members that the project's code calls.
package com.inmobi.media;

public class p5_2 {
    public static void a(p5_2 target) {}
    public static void b(p5_2 target) {}
    public static void c(p5_2 target) {}
    public static void a(p5_2 target, String text) {}
    public static void b(p5_2 target, String text) {}
    public static void c(p5_2 target, String text) {}
    public static void a(p5_2 target, String first, String second) {}
    public static void b(p5_2 target, String first, String second) {}
    public static void c(p5_2 target, String first, String second) {}
    public static void d(p5_2 target, String first, String second) {}
    public static void e(p5_2 target, String first, String second) {}
    public static void a(p5_2 target, boolean flag, String text) {}
    public static void b(p5_2 target, boolean flag, String text) {}
}
