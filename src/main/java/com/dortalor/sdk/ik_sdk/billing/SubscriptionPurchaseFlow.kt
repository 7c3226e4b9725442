/*
 * Starts a subscription purchase when the core has a billing manager. It runs ProductPurchaseFlow
 * with product type "subs" on the IO dispatcher and suspends until that finishes. With no manager,
 * it returns without doing anything.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import app.listener.PurchaseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubscriptionPurchaseFlow(
    private val activity: Activity,
    private val productId: String,
    private var callback: PurchaseListener? = null,
) {
    suspend fun run() {
        BillingHolder.core.manager?.let {
            withContext(Dispatchers.IO) {
                ProductPurchaseFlow(
                    manager = it,
                    productId = productId,
                    productType = "subs",
                    callback = SubscriptionBillingListener(null),
                    activity = activity
                ).run()
            }
        }
    }
}
