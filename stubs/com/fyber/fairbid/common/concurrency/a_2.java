// Stand-in for a FairBid SDK internal callback runner: it runs the callback (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid.common.concurrency;

public class a_2 {
    public static void a(kotlin.jvm.functions.Function0<kotlin.Unit> callback) { callback.invoke(); }
}
