/*
 * A SettableFuture listener that forwards a completed Boolean result, or its failure, together
 * with a stored tracker and ad type, to one of two static UserSessionTracker methods.
 */
package app.session;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.sdk.session.UserSessionTracker;

public final class UserSessionAdResultListener implements SettableFuture.Listener {
    public final int kind;
    public final Constants.AdType adType;
    public final UserSessionTracker tracker;
    public UserSessionAdResultListener(UserSessionTracker instance, Constants.AdType adtype, int i) {
        this.kind = i;
        this.tracker = instance;
        this.adType = adtype;
    }

    // kind selects which tracker callback receives the result
    @Override
    public final void onComplete(Object obj, Throwable th) {
        // Kind 0 routes to b and every other kind to a; a non-Boolean result throws
        // ClassCastException at the cast, while null passes through.
        switch (kind) {
            case 0:
                UserSessionTracker.b(tracker, adType, (Boolean) obj, th);
                return;
            default:
                UserSessionTracker.a(tracker, adType, (Boolean) obj, th);
        }
    }
}
