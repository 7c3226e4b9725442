/*
 * Adapts a Play Billing product-details response into a single call to
 * SubsProductQuery.onQueryResult. The constructor captures the billing manager, activity, product
 * id, callback and offer token. When the billing client reports back, onProductDetailsResponse
 * hands all of these on, together with the BillingResult and the returned product list.
 */
package app.garveno;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.dortalor.sdk.ik_sdk.billing.BillingManager;
import com.dortalor.sdk.ik_sdk.billing.SubsProductQuery;
import com.dortalor.sdk.ik_sdk.billing.SubscriptionListenerNoDelay;
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback;

import java.util.List;

public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final BillingManager launcher;
    public final Activity activity;
    public final String productId;
    public final PurchaseResultCallback callback;
    /**
     * Forwarded unchanged alongside the response; nothing here checks it against the returned
     * product list.
     */
    public final String offerToken;

    /**
     * Takes a SubscriptionListenerNoDelay but stores it as PurchaseResultCallback, so that type must
     * remain a PurchaseResultCallback subtype.
     */
    public ProductDetailsListener(BillingManager launcher, Activity activity, String productId, SubscriptionListenerNoDelay callback, String offerToken) {
        this.launcher = launcher;
        this.activity = activity;
        this.productId = productId;
        this.callback = callback;
        this.offerToken = offerToken;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List response) {
        // The product type is fixed to "subs" and the sixth argument to 5, so every response this
        // listener handles reaches onQueryResult with those two values.
        SubsProductQuery.onQueryResult(this.launcher, this.activity, "subs", this.productId, 5, this.callback, this.offerToken, result, response);
    }
}
