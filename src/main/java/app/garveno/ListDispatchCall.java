package app.garveno;

import com.dortalor.sdk.ik_sdk.billing.BillingCore;
import com.dortalor.sdk.ik_sdk.remoteconfig.UserBillingLoader;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Passes the captured raw ArrayList, as given, to one of three describers chosen by selector.
 */
public final class ListDispatchCall implements Function0 {
    public final int selector;
    public final ArrayList list;

    public ListDispatchCall(ArrayList list, int selector) {
        this.selector = selector;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BillingCore.describeProducts(this.list);
            case 1:
                return BillingCore.describePurchases(this.list);
            // Covers 2 and every other unlisted selector.
            default:
                return UserBillingLoader.describeUserBilling(this.list);
        }
    }
}
