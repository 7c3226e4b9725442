/*
 * A SettableFuture listener that hands a finished Boolean result and its throwable, with the
 * stored tracker, to one of two static UserSessionTracker methods.
 */
package app.session;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.sdk.session.UserSessionTracker;

public final class UserSessionResultListener implements SettableFuture.Listener {
    public final int kind;
    public final UserSessionTracker tracker;
    public UserSessionResultListener(UserSessionTracker instance, int i) {
        this.kind = i;
        this.tracker = instance;
    }

    // kind selects which tracker callback receives the result
    @Override
    public final void onComplete(Object obj, Throwable th) {
        // The mapping is the reverse of the ad-type listener's: kind 0 calls a, and any other kind
        // calls b.
        switch (kind) {
            case 0:
                UserSessionTracker.a(tracker, (Boolean) obj, th);
                return;
            default:
                UserSessionTracker.b(tracker, (Boolean) obj, th);
                return;
        }
    }
}
