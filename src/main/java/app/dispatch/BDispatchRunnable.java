/*
 * Wraps a B target and an action code fixed at construction, so the pair can run later as a
 * Runnable; run() picks which of the target's two no-argument methods to call.
 */
package app.dispatch;

import com.elvovia.ad.internal.B;

public final class BDispatchRunnable implements Runnable {
    public final int action;
    public final B target;

    public BDispatchRunnable(B target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        B target = this.target;
        // Method a(), or b() when action != 0
        switch (action) {
            case 0:
                target.a();
                return;
            default:
                target.b();
        }
    }
}
