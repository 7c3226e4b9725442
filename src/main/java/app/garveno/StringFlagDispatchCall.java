/*
 * Holds a text value and a boolean. On invoke it passes both to one of five static methods, four
 * on BillingHolder and one on PurchaseNotifier, and returns the result.
 */
package app.garveno;

import com.dortalor.sdk.ik_sdk.billing.BillingHolder;
import com.dortalor.sdk.ik_sdk.billing.PurchaseNotifier;

import kotlin.jvm.functions.Function0;

public final class StringFlagDispatchCall implements Function0 {
    public final int selector;
    public final String text;
    public final boolean flag;

    public StringFlagDispatchCall(String text, boolean flag, int selector) {
        this.selector = selector;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 3 stay on BillingHolder, while 4 and every other value, including
        // negatives, reach PurchaseNotifier. Example: new StringFlagDispatchCall("x", true,
        // 2).invoke() calls purchaseStateMessage("x", true).
        switch (this.selector) {
            case 0:
                return BillingHolder.productStateMessage(this.text, this.flag);
            case 1:
                return BillingHolder.subscriptionStateMessage(this.text, this.flag);
            case 2:
                return BillingHolder.purchaseStateMessage(this.text, this.flag);
            case 3:
                return BillingHolder.ownershipStateMessage(this.text, this.flag);
            default:
                return PurchaseNotifier.buildSuccessMessage(this.text, this.flag);
        }
    }
}
