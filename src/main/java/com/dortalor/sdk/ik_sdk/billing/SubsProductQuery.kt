/*
 * Starts a subscription purchase. It checks the billing connection and product id, registers the
 * caller's listener in billing.callbacks under the product id, and records a pending-purchase key.
 * It then asks the BillingClient for the product's details asynchronously. The companion's
 * onQueryResult handles that answer: a non-empty details list launches the billing flow on the IO
 * scope, while an empty one fails the registered callback and reports an initialization error.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback
import com.dortalor.sdk.ik_sdk.startup.launchOnIo
import app.garveno.ProductDetailsListener
import java.util.UUID

internal class SubsProductQuery(
    private val billing: BillingManager,
    private val productId: String,
    private val callback: SubscriptionListenerNoDelay,
    private val activity: Activity,
    private val purchaseKey: String,
) {
    suspend operator fun invoke(): Boolean {
        // --- Preconditions ---
        if (
            !billing.isReady()
            || TextUtils.isEmpty(productId)
            || TextUtils.isEmpty(BillingClient.ProductType.SUBS)
        ) {
            // This reconnects only when the connection check failed, but the caller still gets
            // BILLING_PRODUCT_NOT_FOUND for this attempt.
            if (!billing.isReady()) billing.reconnect()
            callback.onPurchaseError(productId, IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND)
            return false
        }

        // --- Register callback & save cache entry ---
        try {
            // A failure while registering is ignored. A later call for the same productId
            // overwrites this entry. PendingPurchaseFailer looks the listener up by that key.
            runCatching { billing.callbacks[productId] = callback }

            // For example, productId "pro_month" gives "subs:pro_month", because ProductType.SUBS
            // is "subs".
            var cacheKey = "${BillingClient.ProductType.SUBS}:$productId"
            if (BillingClient.ProductType.SUBS != BillingClient.ProductType.SUBS) {
                cacheKey += ":" + UUID.randomUUID()
            }
            billing.savePendingPurchase(cacheKey)
        } catch (e: Exception) {
            // Returning here means no details query is sent, yet the listener registered above
            // stays in billing.callbacks.
            billing.reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
            return false
        }

        // --- Build query ---
        return try {
            // The query asks for this single product only, so the listener's result concerns just
            // this id.
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            val builder = QueryProductDetailsParams.newBuilder()
                .setProductList(listOf(product))

            // The request is asynchronous, so true means only that it was issued. When
            // billingClient is null, the request is skipped and true is still returned.
            billing.billingClient?.queryProductDetailsAsync(
                builder.build(),
                ProductDetailsListener(billing, activity, purchaseKey, callback, productId)
            )
            true
        } catch (e: Exception) {
            billing.reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
            false
        }
    }

    companion object {
        @JvmStatic
        fun onQueryResult(
            billing: BillingManager,
            activity: Activity,
            productId: String,
            purchaseKey: String,
            purchaseType: Int,
            callback: PurchaseResultCallback,
            callbackKey: String,
            billingResult: BillingResult,
            detailsList: List<ProductDetails>,
        ) {
            // An empty list, for example for an unknown id, fails the callback stored under
            // callbackKey instead of launching a flow.
            if (detailsList.isNotEmpty()) {
                billing.scope.launchOnIo {
                    LaunchBillingFlow(detailsList, billing, purchaseKey, productId, purchaseType, activity, callback).launch()
                }
            } else {
                billing.scope.launchOnIo {
                    PendingPurchaseFailer(
                        billing = billing,
                        productId = callbackKey,
                    )()
                }
                // reportError runs at once, while the failer runs later on the IO scope, so this
                // report can come before onPurchaseError.
                billing.reportError(IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE, null)
            }
        }
    }
}
