/*
 * Carries a PurchaseInfo. On invoke it passes the purchase, after a null first argument, to one of
 * three static success methods chosen by selector.
 */
package app.garveno;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.sdk.ik_sdk.billing.PurchaseResultHandler;
import com.dortalor.sdk.ik_sdk.billing.SubscriptionBillingListener;
import com.dortalor.sdk.ik_sdk.billing.SubscriptionListenerNoDelay;

import kotlin.jvm.functions.Function0;

public final class PurchaseDispatchCall implements Function0 {
    public final int selector;
    /**
     * Passed to the target as the same object; nothing here checks it for null.
     */
    public final PurchaseInfo purchase;

    public PurchaseDispatchCall(PurchaseInfo purchase, int selector) {
        this.selector = selector;
        this.purchase = purchase;
    }

    @Override
    public final Object invoke() {
        // Selector 0 reaches SubscriptionBillingListener and 1 reaches
        // SubscriptionListenerNoDelay. Any other value, such as 2 or 9, reaches
        // PurchaseResultHandler.
        switch (this.selector) {
            case 0:
                return SubscriptionBillingListener.noOpSuccess(null, this.purchase);
            case 1:
                return SubscriptionListenerNoDelay.noOpSuccess(null, this.purchase);
            default:
                return PurchaseResultHandler.noopPurchaseSuccess(null, this.purchase);
        }
    }
}
