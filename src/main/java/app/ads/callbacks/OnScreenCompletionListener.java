/*
 * Forwards a SettableFuture completion to a static OnScreenAdTracker handler chosen by kind,
 * placing the stored fj_2 and tracker ahead of the result and the Throwable.
 */
package app.ads.callbacks;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.OnScreenAdTracker;
import com.fyber.fairbid.fj_2;

public final class OnScreenCompletionListener
        implements SettableFuture.Listener {
    public final int kind;

    public final fj_2 target;

    public final OnScreenAdTracker tracker;

    /**
     * The argument named networkAdapter is an OnScreenAdTracker and is kept as tracker.
     */
    public OnScreenCompletionListener(
            fj_2 controller,
            OnScreenAdTracker networkAdapter,
            int kindCode
    ) {
        kind = kindCode;
        target = controller;
        tracker = networkAdapter;
    }

    @Override
    public final void onComplete(Object outcome, Throwable ignored) {
        int k = kind;
        fj_2 ctrl = target;
        OnScreenAdTracker adapter = tracker;
        // Kind 1 expects a String; kind 0 and every other kind both expect a Boolean, but 0 calls
        // a and the rest call b, so changing a kind away from 0 changes the handler.
        switch (k) {
            case 0:
                OnScreenAdTracker.a(ctrl, adapter, (Boolean) outcome, ignored);
                break;
            case 1:
                OnScreenAdTracker.a(ctrl, adapter, (String) outcome, ignored);
                break;
            default:
                OnScreenAdTracker.b(ctrl, adapter, (Boolean) outcome, ignored);
                break;
        }
    }
}
