// Stand-in for FairBid's mediation manager's callback runner: it runs the callback (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid.mediation;

public class MediationManager {
    public static void b(kotlin.jvm.functions.Function0<kotlin.Unit> callback) { callback.invoke(); }
}
