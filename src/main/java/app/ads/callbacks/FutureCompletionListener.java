/*
 * Adapts a SettableFuture completion callback to one of three static handlers chosen by kind,
 * passing the stored future, the result cast for that handler and the completion Throwable.
 */
package app.ads.callbacks;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.mediation.NetworkResult;
import com.fyber.fairbid.tf_2;

public final class FutureCompletionListener
        implements SettableFuture.Listener {
    public final int kind;

    public final SettableFuture future;

    public FutureCompletionListener(
            SettableFuture settableFuture,
            int kindCode
    ) {
        kind = kindCode;
        future = settableFuture;
    }

    @Override
    public final void onComplete(Object outcome, Throwable ignored) {
        int k = kind;
        SettableFuture sf = future;
        // Kind 0 expects a String result, 1 a Boolean and any other value a NetworkResult; the
        // Throwable is forwarded even though its parameter is named ignored.
        switch (k) {
            case 0:
                AdDisplay.a(sf, (String) outcome, ignored);
                break;
            case 1:
                AdDisplay.a(sf, (Boolean) outcome, ignored);
                break;
            default:
                tf_2.a(sf, (NetworkResult) outcome, ignored);
                break;
        }
    }
}
