/*
 * Wraps a t0_2 as a Runnable that, when run, hands it to one of two static methods on o0_2: b for
 * caseIndex 0, and a for anything else.
 */
package app.dortalor.factory;

import com.dortalor.sdk.ik_sdk.ads5.o0_2;
import com.dortalor.sdk.ik_sdk.ads5.t0_2;

public final class SdkTaskRunner implements Runnable {
    public final int caseIndex;
    public final t0_2 task;

    public SdkTaskRunner(t0_2 runnable, int caseIndex) {
        this.caseIndex = caseIndex;
        this.task = runnable;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        t0_2 runnable = this.task;
        // Only 0 is special, so caseIndex 1 and caseIndex 7 both reach o0_2.a.
        switch (caseIndex) {
            case 0:
                o0_2.b(runnable);
                return;
            default:
                o0_2.a(runnable);
                return;
        }
    }
}
