package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.sdk.ik_sdk.listeners.BillingEventListener

/**
 * Post-purchase tracking, then the public hub [BillingEventListener.onProductPurchased].
 *
 * @param purchaseInfo Purchase passed to tracking and the listener.
 */
internal class PurchaseTrackingCoroutine(
    private val productId: String,
    private val purchaseInfo: PurchaseInfo?,
) {
    suspend fun run() {
        BillingCore.logEvent("whenProductPurchased") { "trackingIAP start run" }
        BillingHolder.instance.trackPurchase(productId, purchaseInfo)
        runCatching { BillingHolder.instance.listener?.onProductPurchased(productId, purchaseInfo) }
    }
}
