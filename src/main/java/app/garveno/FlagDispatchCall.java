/*
 * Defers one of two static calls that take null plus the stored boolean, choosing between them by
 * selector when invoke runs.
 */
package app.garveno;

import com.dortalor.sdk.ik_sdk.billing.BillingCallbackHandler;
import com.dortalor.sdk.ik_sdk.billing.BillingEventListener;

import kotlin.jvm.functions.Function0;

public final class FlagDispatchCall implements Function0 {
    public final int selector;
    public final boolean flag;

    public FlagDispatchCall(int selector, boolean flag) {
        this.selector = selector;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Selector 0 reaches BillingEventListener. Every other value, such as 1 or 5, reaches
        // BillingCallbackHandler with the same flag.
        switch (this.selector) {
            case 0:
                return BillingEventListener.notifyBillingDataSaved(null, this.flag);
            default:
                return BillingCallbackHandler.invokeOnBillingDataSave(null, this.flag);
        }
    }
}
