package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.listener.PurchaseListener

/**
 * Runs the in-app purchase flow on **Default**.
 *
 * @param activity Context for billing flow.
 * @param productId Product id.
 * @param callback Kept but not used; results go to a [PurchaseResultHandler] without a listener.
 */
internal class PurchaseFlowCoroutine(
    private val activity: Activity,
    private val productId: String,
    private var callback: PurchaseListener?,
) {
    suspend fun run() {
        val repository = BillingHolder.instance.manager ?: return
        withContext(Dispatchers.Default) {
            ProductPurchaseFlow(
                manager = repository,
                productId,
                productType = BillingClient.ProductType.INAPP,
                PurchaseResultHandler(null),
                activity
            ).run()
        }
    }
}
