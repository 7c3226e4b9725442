/*
 * Captures a B target, a long timestamp and a double ratio, then replays them as a Runnable. The
 * action code picks one of eleven two-argument methods on the target. Every method gets the same
 * pair of values.
 */
package app.dispatch;

import com.elvovia.ad.internal.B;

public final class ParamDispatchRunnable implements Runnable {
    public final int action;
    public final B target;
    public final long timestamp;
    public final double ratio;

    public ParamDispatchRunnable(B target, long timestamp, double ratio, int action) {
        this.action = action;
        this.target = target;
        this.timestamp = timestamp;
        this.ratio = ratio;
    }

    @Override
    public final void run() {
        int action = this.action;
        B target = this.target;
        double ratio = this.ratio;
        // All four values come from final fields, so each run of one instance passes exactly the
        // timestamp and ratio given to the constructor.
        long timestamp = this.timestamp;
        // Dispatches to methods e, a, b, i, f, g, c, j, d, k, or h (action-dependent on B)
        switch (action) {
            case 0:
                target.e(timestamp, ratio);
                return;
            case 1:
                target.a(timestamp, ratio);
                return;
            case 2:
                target.b(timestamp, ratio);
                return;
            case 3:
                target.i(timestamp, ratio);
                return;
            case 4:
                target.f(timestamp, ratio);
                return;
            case 5:
                target.g(timestamp, ratio);
                return;
            case 6:
                target.c(timestamp, ratio);
                return;
            case 7:
                target.j(timestamp, ratio);
                return;
            case 8:
                target.d(timestamp, ratio);
                return;
            case 9:
                target.k(timestamp, ratio);
                return;
            // Codes 0 to 9 have their own case. Any other code, such as 10, 42 or -1, falls here
            // and calls h.
            default:
                target.h(timestamp, ratio);
        }
    }
}
