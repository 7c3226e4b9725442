// Stand-in for an Ogury SDK internal callback runner: it runs the callback (not served by any registry): only the members that the project's code calls.
package com.ogury.ad.internal;

public class ca_2 {
    public static void a(kotlin.jvm.functions.Function0<kotlin.Unit> callback) { callback.invoke(); }
}
