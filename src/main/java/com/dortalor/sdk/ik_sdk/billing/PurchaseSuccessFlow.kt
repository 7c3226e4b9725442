package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.sdk.ik_sdk.listener.BillingCallback

class PurchaseSuccessFlow(
    private val manager: BillingManager,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
    private val callback: BillingCallback?
) {
    suspend fun run() {
        val adDisplayManager = manager.getAdDisplayManager()
        // Without an ad display manager the purchase stops here. Neither callback runs, and the
        // callback registered for this product stays in manager.callbacks.
        if (adDisplayManager == null) {
            return
        }
        adDisplayManager.onProductPurchased(productId, purchaseInfo)
        callback?.onPurchased(purchaseInfo, productId)
        try {
            // The callback registered by ProductPurchaseFlow fires once and is then removed;
            // errors here are swallowed.
            val activeCallback = manager.callbacks[productId]
            activeCallback?.onPurchased(purchaseInfo, productId)
            manager.callbacks.remove(productId)
        } catch (e: Throwable) {
        }
    }
}
