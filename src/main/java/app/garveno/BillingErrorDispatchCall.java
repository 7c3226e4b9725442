/*
 * Captures a billing error and a selector. On invoke it forwards the error to one of four static
 * methods, each called with null as its first argument, and returns that method's result
 * unchanged.
 */
package app.garveno;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.dortalor.sdk.ik_sdk.billing.ProductDetailsCallback;
import com.dortalor.sdk.ik_sdk.billing.ProductDetailsCallback2;
import com.dortalor.sdk.ik_sdk.billing.ProductDetailsCallback3;
import com.dortalor.sdk.ik_sdk.billing.ProductErrorCallback;

import kotlin.jvm.functions.Function0;

public final class BillingErrorDispatchCall implements Function0 {
    public final int selector;
    public final IKBillingError billingError;

    public BillingErrorDispatchCall(IKBillingError billingError, int selector) {
        this.selector = selector;
        this.billingError = billingError;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 2 pick their own case. Every other selector, for example 7 or -3, falls
        // through to ProductErrorCallback.deliverError.
        switch (this.selector) {
            case 0:
                // The leading null is passed as-is, so no listener object reaches any of these
                // four targets from here.
                return ProductDetailsCallback.notifyError(null, this.billingError);
            case 1:
                return ProductDetailsCallback2.handleError(null, this.billingError);
            case 2:
                return ProductDetailsCallback3.reportError(null, this.billingError);
            default:
                return ProductErrorCallback.deliverError(null, this.billingError);
        }
    }
}
