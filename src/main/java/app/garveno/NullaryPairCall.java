/*
 * Has the same shape for BillingCallbackHandler: the selector chooses between two static calls
 * that receive null, made only when invoke runs.
 */
package app.garveno;

import com.dortalor.sdk.ik_sdk.billing.BillingCallbackHandler;

import kotlin.jvm.functions.Function0;

public final class NullaryPairCall implements Function0 {
    public final int selector;

    public NullaryPairCall(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The order is the reverse of NullaryChoiceCall. Here 0 means invokeOnInitialized and any
        // other value means invokeOnHistoryRestored.
        switch (this.selector) {
            case 0:
                return BillingCallbackHandler.invokeOnInitialized(null);
            default:
                return BillingCallbackHandler.invokeOnHistoryRestored(null);
        }
    }
}
