package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.listeners.BillingEventListener

/**
 * Notifies [BillingEventListener.onPurchaseHistoryRestored] that purchase history was restored.
 */
internal class PurchaseHistoryRestoreCoroutine {
    suspend fun run() {
        runCatching { BillingHolder.instance.listener?.onPurchaseHistoryRestored() }
    }
}
