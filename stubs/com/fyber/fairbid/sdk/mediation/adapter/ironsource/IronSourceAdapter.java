// Stand-in for FairBid's IronSource adapter (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid.sdk.mediation.adapter.ironsource;

public class IronSourceAdapter {
    public static void a(IronSourceAdapter adapter, com.fyber.fairbid.d_2.a_2 startCallback) {}
}
