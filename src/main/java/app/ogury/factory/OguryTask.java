/*
 * Runs as a Runnable that passes a stored Function0 and an h1_2 target to a static h1_2 method.
 * caseIndex 0 selects h1_2.b, and any other value selects h1_2.a.
 */
package app.ogury.factory;

import com.ogury.ad.internal.h1_2;

import kotlin.jvm.functions.Function0;

public final class OguryTask implements Runnable {
    public final int caseIndex;
    public final h1_2 target;
    /**
     * Passed along, not called here; whether and when it runs is up to the chosen h1_2 method.
     */
    public final Function0 callback;

    public OguryTask(h1_2 target, Function0 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        Function0 callback = this.callback;
        h1_2 target = this.target;
        switch (caseIndex) {
            case 0:
                h1_2.b(target, callback);
                return;
            default:
                h1_2.a(target, callback);
                return;
        }
    }
}
