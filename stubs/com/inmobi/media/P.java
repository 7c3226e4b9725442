// Stand-in for an InMobi SDK internal callback runner: it runs the callback (not served by any registry): only the members that the project's code calls.
package com.inmobi.media;

public class P {
    public static void a(kotlin.jvm.functions.Function0<kotlin.Unit> callback) { callback.invoke(); }
    public static void b(kotlin.jvm.functions.Function0<kotlin.Unit> callback) { callback.invoke(); }
}
