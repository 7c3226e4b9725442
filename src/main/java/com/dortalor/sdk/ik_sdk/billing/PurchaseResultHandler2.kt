/*
 * Processes the result of a purchase flow according to its response code. OK hands each returned
 * purchase to the manager. ITEM_ALREADY_OWNED works out the owned product from a cached
 * preference, then either re-queries purchases or reports the purchase directly. Every other code
 * is only reported, and the owned branch also reports its code as an error at the end.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWithDefaultReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseResultHandler2(
    private val result: BillingResult,
    private val purchases: List<Purchase>?,
    private val manager: BillingManager,
) {
    suspend fun handle() {
        when (result.responseCode) {
            // When the response is OK but purchases is null, nothing happens.
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { manager.handlePurchase(it) }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                val productId = withContext(Dispatchers.IO) {
                    StringPrefWithDefaultReader(manager.getCacheKey(), "").read()
                }
                // With no cached product id the owned item is unknown, so in-app and then
                // subscription purchases are queried without a target callback.
                if (TextUtils.isEmpty(productId)) {
                    manager.queryPurchases(
                        "inapp", manager.inAppCache,
                        SubsPurchaseCallback(
                            manager,
                            MultiPurchaseDelegate(manager, null),
                            DelegatingPurchaseCallback(manager, null)
                        )
                    )
                } else {
                    // The cached value is "<prefix>:<productId>"
                    val productOnly = Regex(":").split(productId)
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                        .getOrNull(1) ?: ""

                    // For a cached value "a:gold", the split gives ["a", "gold"] and productOnly
                    // is "gold"; "a" or "a:" leaves only ["a"], so productOnly falls back to an
                    // empty string. Each cache is refreshed before its productCache is checked,
                    // in-app first and then subscriptions.
                    manager.inAppCache.refreshVersion()
                    val productExists = manager.inAppCache.productCache.containsKey(productOnly)
                    if (!productExists) {
                        manager.subsCache.refreshVersion()
                        val subExists = manager.subsCache.productCache.containsKey(productOnly)
                        if (!subExists) {
                            // A query runs only when the product is in neither cache, and the
                            // adapter for productOnly is given to both the success and error
                            // delegates.
                            val cb = PurchaseCallbackAdapter(manager, productOnly, null)
                            manager.queryPurchases(
                                "inapp", manager.inAppCache,
                                SubsPurchaseCallback(
                                    manager,
                                    MultiPurchaseDelegate(manager, cb),
                                    DelegatingPurchaseCallback(manager, cb)
                                )
                            )
                        } else {
                            manager.notifyPurchase(productOnly, null)
                        }
                    } else {
                        manager.notifyPurchase(productOnly, null)
                    }
                    // Restore runs after either outcome of the owned-product lookup.
                    manager.restoreProducts(null)
                }
                manager.reportError(manager.toErrorCode(result.responseCode), Throwable(result.debugMessage))
            }

            else -> manager.reportError(manager.toErrorCode(result.responseCode), Throwable(result.debugMessage))
        }
    }
}
