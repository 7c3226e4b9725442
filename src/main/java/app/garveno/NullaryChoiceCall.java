/*
 * Defers one of two BillingEventListener calls, each made with null, and picks between them by
 * selector at invoke time.
 */
package app.garveno;

import com.dortalor.sdk.ik_sdk.billing.BillingEventListener;

import kotlin.jvm.functions.Function0;

public final class NullaryChoiceCall implements Function0 {
    public final int selector;

    public NullaryChoiceCall(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks notifyHistoryRestored. Selector 1 and every other value reach
        // notifyBillingInitialized.
        switch (this.selector) {
            case 0:
                return BillingEventListener.notifyHistoryRestored(null);
            default:
                return BillingEventListener.notifyBillingInitialized(null);
        }
    }
}
