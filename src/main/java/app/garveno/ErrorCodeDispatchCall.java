/*
 * Holds an SDK billing error code and uses the selector to choose one of four static methods that
 * receive it when invoke is called. The chosen method's return value goes straight back to the
 * caller of invoke.
 */
package app.garveno;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.sdk.ik_sdk.billing.BillingEventHandler;
import com.dortalor.sdk.ik_sdk.billing.PurchaseResultHandler;
import com.dortalor.sdk.ik_sdk.billing.ReCheckPurchaseCallback;
import com.dortalor.sdk.ik_sdk.billing.SubscriptionBillingListener;

import kotlin.jvm.functions.Function0;

public final class ErrorCodeDispatchCall implements Function0 {
    public final int selector;
    /**
     * Handed to the target exactly as stored; nothing here checks it for null.
     */
    public final IKSdkBillingErrorCode errorCode;

    public ErrorCodeDispatchCall(IKSdkBillingErrorCode errorCode, int selector) {
        this.selector = selector;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 have their own cases. Any other number, including negatives, routes the
        // code to ReCheckPurchaseCallback.describeError.
        switch (this.selector) {
            case 0:
                return SubscriptionBillingListener.failLogMessage(this.errorCode);
            case 1:
                return PurchaseResultHandler.logBillingFailure(this.errorCode);
            case 2:
                return BillingEventHandler.getBillingErrorLog(this.errorCode);
            default:
                return ReCheckPurchaseCallback.describeError(this.errorCode);
        }
    }
}
