// Stand-in for a FairBid SDK internal callback runner: it runs the callback (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid;

public class ui_2 {
    public static void b(kotlin.jvm.functions.Function0<kotlin.Unit> callback) { callback.invoke(); }
}
