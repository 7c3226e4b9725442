/*
 * Defers one of three static calls that take a null PurchaseListener and the stored text, choosing
 * between them by selector at invoke time.
 */
package app.garveno;

import app.listener.PurchaseListener;

import com.dortalor.sdk.ik_sdk.billing.PurchaseResultHandler;
import com.dortalor.sdk.ik_sdk.billing.SubscriptionBillingListener;
import com.dortalor.sdk.ik_sdk.billing.SubscriptionListenerNoDelay;

import kotlin.jvm.functions.Function0;

public final class StringDispatchCall implements Function0 {
    public final int selector;
    public final String text;

    public StringDispatchCall(String text, int selector) {
        this.selector = selector;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Selector 0 goes to SubscriptionBillingListener and 1 to SubscriptionListenerNoDelay.
        // Other values, such as 2, go to PurchaseResultHandler.notifyBillingSuccess.
        switch (this.selector) {
            case 0:
                // The cast gives the null argument the static type PurchaseListener, which decides
                // overload resolution if the target declares more than one matching method.
                return SubscriptionBillingListener.invokeSuccessCallback((PurchaseListener) null, this.text);
            case 1:
                return SubscriptionListenerNoDelay.invokeSuccessCallback((PurchaseListener) null, this.text);
            default:
                return PurchaseResultHandler.notifyBillingSuccess((PurchaseListener) null, this.text);
        }
    }
}
