// Stand-in for the FairBid SDK's ad display and the static entries that app.ads.callbacks.FutureCompletionListener hands a completion to (not served by any registry): the placeholder ads report through their own listeners, so the entries do nothing.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.common.concurrency.SettableFuture;

public class AdDisplay {
    public static void a(SettableFuture future, String outcome, Throwable error) {
    }

    public static void a(SettableFuture future, Boolean outcome, Throwable error) {
    }
}
