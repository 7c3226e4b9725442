// Stand-in for an Ogury SDK internal event handler (not served by any registry): only the members that the project's code calls.
package com.ogury.ad.internal;

public class x_2 {
    public static Object a(x_2 handler, d9_2 event) { return kotlin.Unit.INSTANCE; }
    public static Object b(x_2 handler, d9_2 event) { return kotlin.Unit.INSTANCE; }
    public static Object c(x_2 handler, d9_2 event) { return kotlin.Unit.INSTANCE; }
    public static Object a(x_2 handler, l_2 event) { return kotlin.Unit.INSTANCE; }
    public static Object b(x_2 handler, l_2 event) { return kotlin.Unit.INSTANCE; }
    public static Object a(x_2 handler, z7_2 event) { return kotlin.Unit.INSTANCE; }
}
