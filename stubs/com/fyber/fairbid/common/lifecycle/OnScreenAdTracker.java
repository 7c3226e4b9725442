// Stand-in for the FairBid SDK's on-screen ad tracker and the static entries that app.ads.callbacks.OnScreenCompletionListener hands a completion to (not served by any registry): the placeholder mediation tracks nothing, so the entries do nothing.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.fj_2;

public class OnScreenAdTracker {
    public static void a(fj_2 target, OnScreenAdTracker tracker, Boolean outcome, Throwable error) {
    }

    public static void a(fj_2 target, OnScreenAdTracker tracker, String outcome, Throwable error) {
    }

    public static void b(fj_2 target, OnScreenAdTracker tracker, Boolean outcome, Throwable error) {
    }
}
