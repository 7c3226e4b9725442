/*
 * Defers one of three static lookups on a stored billing error until invoke runs, with the stored
 * selector choosing which method receives the error. Both fields are final, so invoking the same
 * instance again repeats the same call with the same argument.
 */
package app.garveno;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.dortalor.sdk.ik_sdk.billing.BillingConnectionCallback;
import com.dortalor.sdk.ik_sdk.billing.BillingInitListenerWrapper;
import com.dortalor.sdk.ik_sdk.billing.BillingSetupCallback;

import kotlin.jvm.functions.Function0;

public final class BillingErrorChoiceCall implements Function0 {
    public final int selector;
    public final IKBillingError billingError;

    public BillingErrorChoiceCall(IKBillingError billingError, int selector) {
        this.selector = selector;
        this.billingError = billingError;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 pick the first two calls. Any other value, such as 2 or -1, reaches
        // the default branch and BillingConnectionCallback.errorMessage.
        switch (this.selector) {
            case 0:
                return BillingInitListenerWrapper.getInitErrorLog(this.billingError);
            case 1:
                return BillingSetupCallback.errorMessage(this.billingError);
            default:
                return BillingConnectionCallback.errorMessage(this.billingError);
        }
    }
}
