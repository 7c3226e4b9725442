// Stand-in for an Ogury SDK internal task target (not served by any registry): only the members that the project's code calls.
package com.ogury.ad.internal;

public class h1_2 {
    public static void a(h1_2 target, kotlin.jvm.functions.Function0 callback) {}
    public static void b(h1_2 target, kotlin.jvm.functions.Function0 callback) {}
}
