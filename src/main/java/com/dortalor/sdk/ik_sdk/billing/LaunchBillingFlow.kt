/*
 * Starts a purchase for the first supplied product and, when the store says the item is already
 * owned, recovers the existing purchase instead. An earlier subscription purchase for productId is
 * looked up in the subscription cache, and if it has a token the flow is built as a replacement of
 * that subscription. After launch, only ITEM_ALREADY_OWNED is handled: the in-app cache is checked
 * first, then the subscription cache, then in-app purchases are queried.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback

internal class LaunchBillingFlow(
    private val productDetailsList: List<ProductDetails>,
    private val manager: BillingManager,
    private val productId: String,
    private val productType: String,
    private val replacementMode: Int,
    private val activity: Activity,
    private val callback: PurchaseResultCallback
) {
    suspend fun launch() {
        // first() throws on an empty list, so callers must pass at least one entry, and only that
        // entry is bought.
        val productDetails = productDetailsList.first()

        val oldPurchaseInfo = BillingManager.findPurchaseInfo(productId, manager.subsCache)
        val purchasedProductId = productDetails.productId

        val emptyVersion = ""
        // Only the first subscription offer is used; a product with no offers, such as an in-app
        // item, gets an empty token, which is left out below.
        val offerToken = productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: emptyVersion

        val productDetailsParamsList = if (productType == BillingClient.ProductType.SUBS && offerToken.isNotEmpty()) {
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                .setOfferToken(offerToken).build())
        } else {
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
        }

        val builder = BillingFlowParams.newBuilder()
        val purchaseToken = oldPurchaseInfo?.purchaseData?.purchaseToken
        // A token means an existing subscription is being replaced, so the old token and
        // replacementMode go into the update params.
        if (purchaseToken != null) {
            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchaseInfo?.purchaseData?.purchaseToken ?: emptyVersion
                    ).setSubscriptionReplacementMode(replacementMode).build()
            )
        }

        builder.setProductDetailsParamsList(productDetailsParamsList)
        val billingFlowParams = builder.build()

        // With no billingClient the code is null and nothing more runs; any code other than
        // ITEM_ALREADY_OWNED also returns without invoking callback here.
        val responseCode = manager.billingClient?.launchBillingFlow(activity, billingFlowParams)?.responseCode

        if (responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            val detailsCallback = callback

            // Each cache is refreshed before it is checked so a purchase recorded elsewhere is
            // seen; the subscription cache is refreshed only when the in-app check misses.
            manager.inAppCache.refreshVersion()
            if (manager.inAppCache.productCache.containsKey(purchasedProductId)) {
                manager.notifyPurchase(purchasedProductId, detailsCallback)
            } else {
                manager.subsCache.refreshVersion()
                if (manager.subsCache.productCache.containsKey(purchasedProductId)) {
                    manager.notifyPurchase(purchasedProductId, detailsCallback)
                } else {
                    val requestCallback = PurchaseCallbackAdapter(manager, purchasedProductId, detailsCallback)
                    val requestCallbackMulti = MultiPurchaseDelegate(manager, requestCallback)

                    val delegatePurchaseCallback = DelegatingPurchaseCallback(manager, requestCallback)

                    // Neither cache holds the product, so in-app purchases are queried into
                    // inAppCache; both wrappers share requestCallback, which reports for
                    // purchasedProductId.
                    manager.queryPurchases(BillingClient.ProductType.INAPP, manager.inAppCache, SubsPurchaseCallback(manager, requestCallbackMulti, delegatePurchaseCallback))
                }
            }
        }
    }
}
