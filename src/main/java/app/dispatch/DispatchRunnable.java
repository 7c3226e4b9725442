/*
 * Pairs a D target with a final action code so a single call can be queued as a Runnable; run()
 * picks one of the target's two no-argument methods from the code, which any caller can fix at
 * construction.
 */
package app.dispatch;

import com.elvovia.ad.internal.D;

public final class DispatchRunnable implements Runnable {
    public final int action;
    public final D target;

    public DispatchRunnable(D target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        D target = this.target;
        // Method b(), or a() when action != 0
        switch (action) {
            case 0:
                target.b();
                return;
            default:
                target.a();
        }
    }
}
