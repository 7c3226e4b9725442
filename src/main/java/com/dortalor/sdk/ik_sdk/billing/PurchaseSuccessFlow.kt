/*
 * Announces a completed purchase. Without a manager listener it does nothing. Otherwise it
 * notifies the listener, then the passed callback, then the callback registered for productId in
 * manager.callbacks, which is removed afterwards.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback

class PurchaseSuccessFlow(
    private val manager: BillingManager,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
    private val callback: PurchaseResultCallback?
) {
    suspend fun run() {
        val adDisplayManager = manager.listener
        if (adDisplayManager == null) {
            return
        }
        adDisplayManager.onProductPurchased(productId, purchaseInfo)
        callback?.onPurchaseSuccess(purchaseInfo, productId)
        try {
            // If the same callback object was both passed in and registered, it receives
            // onPurchaseSuccess twice.
            val activeCallback = manager.callbacks[productId]
            activeCallback?.onPurchaseSuccess(purchaseInfo, productId)
            manager.callbacks.remove(productId)
        } catch (e: Throwable) {
        }
    }
}
