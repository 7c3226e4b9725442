// Stand-in for a FairBid SDK internal entry that app.ads.callbacks.FutureCompletionListener hands a network result to (not served by any registry): the placeholder mediation fetches from no network, so it does nothing.
package com.fyber.fairbid;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.mediation.NetworkResult;

public class tf_2 {
    public static void a(SettableFuture future, NetworkResult result, Throwable error) {
    }
}
