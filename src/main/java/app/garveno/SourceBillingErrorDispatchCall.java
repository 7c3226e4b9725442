/*
 * Holds a ResultCallback and a billing error. When invoked, it hands both to one of four static
 * methods picked by selector. The stored source is passed as the first argument, so the target
 * receives the caller's callback rather than null, and the target's result is returned unchanged.
 */
package app.garveno;

import app.listener.ResultCallback;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.dortalor.sdk.ik_sdk.billing.BillingCallbackAdapter;
import com.dortalor.sdk.ik_sdk.billing.ProductDetailsCallback4;
import com.dortalor.sdk.ik_sdk.billing.ProductDetailsResultHandler;
import com.dortalor.sdk.ik_sdk.billing.ProductQueryCallback;

import kotlin.jvm.functions.Function0;

public final class SourceBillingErrorDispatchCall implements Function0 {
    public final int selector;
    /**
     * Passed through as stored; a null source is not rejected here.
     */
    public final ResultCallback source;
    public final IKBillingError billingError;

    public SourceBillingErrorDispatchCall(ResultCallback source, IKBillingError billingError, int selector) {
        this.selector = selector;
        this.source = source;
        this.billingError = billingError;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 2 have their own targets. Anything else, for example 3 or -1, reaches
        // ProductDetailsResultHandler.notifyError.
        switch (this.selector) {
            case 0:
                return ProductQueryCallback.notifyError(this.source, this.billingError);
            case 1:
                return BillingCallbackAdapter.notifyError(this.source, this.billingError);
            case 2:
                return ProductDetailsCallback4.deliverError(this.source, this.billingError);
            default:
                return ProductDetailsResultHandler.notifyError(this.source, this.billingError);
        }
    }
}
