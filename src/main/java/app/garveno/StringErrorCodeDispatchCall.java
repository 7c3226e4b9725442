/*
 * Pairs a text value with a billing error code. When invoked, it forwards both, after a null first
 * argument, to one of three static methods chosen by selector.
 */
package app.garveno;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.sdk.ik_sdk.billing.PurchaseResultHandler;
import com.dortalor.sdk.ik_sdk.billing.SubscriptionBillingListener;
import com.dortalor.sdk.ik_sdk.billing.SubscriptionListenerNoDelay;

import kotlin.jvm.functions.Function0;

public final class StringErrorCodeDispatchCall implements Function0 {
    public final int selector;
    public final String text;
    /**
     * Passed through with no null check here.
     */
    public final IKSdkBillingErrorCode errorCode;

    public StringErrorCodeDispatchCall(String text, IKSdkBillingErrorCode errorCode, int selector) {
        this.selector = selector;
        this.text = text;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        // Uses the same selector layout as StringDispatchCall. 0 and 1 target
        // SubscriptionBillingListener and SubscriptionListenerNoDelay, and any other value targets
        // PurchaseResultHandler, so a given number reaches the same class in both.
        switch (this.selector) {
            case 0:
                return SubscriptionBillingListener.invokeFailCallback(null, this.text, this.errorCode);
            case 1:
                return SubscriptionListenerNoDelay.invokeFailCallback(null, this.text, this.errorCode);
            default:
                return PurchaseResultHandler.notifyBillingFailure(null, this.text, this.errorCode);
        }
    }
}
