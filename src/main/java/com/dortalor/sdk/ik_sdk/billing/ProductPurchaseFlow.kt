/*
 * Starts a Play Billing purchase for one product. run first checks the manager state and the ids.
 * It then registers the caller's callback and a pending-purchase key with the manager, and asks
 * the billing client for product details. The async result either hands off to PurchaseFlow or
 * starts pending-purchase removal and reports an error.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class ProductPurchaseFlow(
    private val manager: BillingManager,
    private val productId: String,
    private val productType: String,
    private val callback: PurchaseResultCallback,
    private val activity: Activity,
) {
    suspend fun run(): Boolean {
        val billingManager = manager
        billingManager.logProductRequest(productId)

        // A client that is not ready also triggers reconnect, but this attempt still fails with
        // BILLING_PRODUCT_NOT_FOUND, the same code used for an empty id or type.
        if (!billingManager.isReady() || TextUtils.isEmpty(productId) || TextUtils.isEmpty(productType)) {
            if (!billingManager.isReady()) {
                billingManager.reconnect()
            }
            callback.onPurchaseError(
                productId = productId,
                error = IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND
            )
            return false
        }

        try {
            // Callbacks are keyed by productId, so a second purchase of the same product replaces
            // the earlier callback. A failure of put alone is swallowed by runCatching.
            runCatching { billingManager.callbacks.put(productId, callback) }
            // Example: type inapp with id coins_100 gives inapp:coins_100 plus a random UUID
            // suffix, while subs with premium stays subs:premium, so repeated subscription
            // attempts share one key.
            val purchaseKey = "$productType:$productId"
            // Non-subscription purchases get a unique suffix for every attempt
            val uniquePurchaseKey = if (productType != BillingClient.ProductType.SUBS) {
                "$purchaseKey:${UUID.randomUUID()}"
            } else {
                purchaseKey
            }
            billingManager.savePendingPurchase(uniquePurchaseKey)
        } catch (e: Exception) {
            manager.reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
            return false
        }

        try {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
            val productList = listOf(product)
            val paramsBuilder = QueryProductDetailsParams.newBuilder().setProductList(productList)
            // If billingClient is null, no query is made and run still returns true. True only
            // means the request was issued, not that the purchase succeeded.
            billingManager.billingClient?.queryProductDetailsAsync(
                paramsBuilder.build()
            ) { billingResult, productDetailsList ->
                if (productDetailsList.isNotEmpty()) {
                    billingManager.scope.launch(Dispatchers.Default) {
                        PurchaseFlow(
                            productDetailsList,
                            productType,
                            manager,
                            activity,
                            callback
                        ).run()
                    }
                } else {
                    billingManager.scope.launch(Dispatchers.Default) {
                        // An empty details list starts RemovePendingPurchaseCoroutine for this
                        // product in the background and reports BILLING_ERROR_INITIALIZE_PURCHASE.
                        // The caller's callback is not invoked on this path.
                        RemovePendingPurchaseCoroutine(manager, productId).run()
                    }
                    billingManager.reportError(
                        IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE,
                        null
                    )
                }
            }
            return true
        } catch (e: Exception) {
            manager.reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
            return false
        }
    }
}
