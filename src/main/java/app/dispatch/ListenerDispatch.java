/*
 * Carries a listener and a view as plain Objects plus a kind code, and implements q_2 so a() can
 * pass them to the matching static q_2.b overload. Kind 0 pairs a native-ad listener with a
 * FiveAdNative; every other kind pairs a custom-layout listener with a FiveAdCustomLayout.
 */
package app.dispatch;

import com.elvovia.ad.FiveAdCustomLayout;
import com.elvovia.ad.FiveAdCustomLayoutEventListener;
import com.elvovia.ad.FiveAdNative;
import com.elvovia.ad.FiveAdNativeEventListener;
import com.elvovia.ad.internal.q_2;

public final class ListenerDispatch implements q_2 {
    public final int kind;
    public final Object listener;
    public final Object view;

    public ListenerDispatch(final int kind, final Object listener, final Object view) {
        this.kind = kind;
        this.listener = listener;
        this.view = view;
    }

    @Override // com.elvovia.ad.internal.q_2
    public final void a() {
        // Each cast picks the q_2.b overload at compile time. If the stored objects do not match
        // the kind, for example kind 0 with a FiveAdCustomLayout view, the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                final FiveAdNativeEventListener fiveAdNativeEventListener = (FiveAdNativeEventListener) this.listener;
                q_2.b(fiveAdNativeEventListener, (FiveAdNative) this.view); return;
            default:
                final FiveAdCustomLayoutEventListener fiveAdCustomLayoutEventListener = (FiveAdCustomLayoutEventListener) this.listener;
                q_2.b(fiveAdCustomLayoutEventListener, (FiveAdCustomLayout) this.view); return;
        }
    }
}
