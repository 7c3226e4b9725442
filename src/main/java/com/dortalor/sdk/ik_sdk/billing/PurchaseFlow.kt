/*
 * Starts a Play Billing purchase for the first product in the list and handles the already-owned
 * reply. run builds one ProductDetailsParams and attaches the first subscription offer token only
 * for subscriptions. It launches the flow through the manager's billing client on the given
 * activity. On ITEM_ALREADY_OWNED it checks the in-app cache and then the subscription cache. A
 * hit in either calls notifyPurchase, and a miss starts an in-app purchase query whose callback
 * chain wraps the caller's callback.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback

internal class PurchaseFlow(
    private val productDetailsList: List<ProductDetails>,
    private val productType: String,
    private val billingManager: BillingManager,
    private val activity: Activity,
    private val callback: PurchaseResultCallback
) {
    fun run() {
        // Throws NoSuchElementException on an empty list, and any products after the first are
        // ignored.
        val productDetails = productDetailsList.first()
        val productId = productDetails.productId
        // Falls back to an empty string when there are no subscription offers, which the check
        // below treats as no token.
        val offerToken = productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""
        
        val productDetailsParamsList = mutableListOf<BillingFlowParams.ProductDetailsParams>()
        // An in-app product, or a subscription without an offer token, gets params with no offer
        // token.
        if (productType == BillingClient.ProductType.SUBS && offerToken.isNotEmpty()) {
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        } else {
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // A null billing client gives a null result, so no branch below runs and this method never
        // invokes the callback.
        val result = billingManager.billingClient?.launchBillingFlow(activity, billingFlowParams)
        // Already owned: use the cached product if known, otherwise reload in-app products first
        if (result?.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingManager.inAppCache.refreshVersion()
            if (!billingManager.inAppCache.productCache.containsKey(productId)) {
                billingManager.subsCache.refreshVersion()
                if (!billingManager.subsCache.productCache.containsKey(productId)) {
                    // One adapter ties the product id to the caller's callback, and both delegates
                    // below share it before being handed to the query's callback.
                    val purchaseCallback = PurchaseCallbackAdapter(billingManager, productId, callback)
                    val multiCallback = MultiPurchaseDelegate(billingManager, purchaseCallback)
                    val delegatingCallback = DelegatingPurchaseCallback(billingManager, purchaseCallback)
                    
                    billingManager.queryPurchases(BillingClient.ProductType.INAPP, billingManager.inAppCache, SubsPurchaseCallback(billingManager, multiCallback, delegatingCallback))
                }
                else {
                    billingManager.notifyPurchase(productId, callback)
                }
            } else {
                billingManager.notifyPurchase(productId, callback)
            }
        }
    }
}
