/*
 * Hands a successful purchase's info to the callback's onPurchased when run.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo

internal class PurchaseSuccessSender(
    private val handler: PurchaseCallback,
    private val purchaseInfo: PurchaseInfo
) {
    fun run() {
        handler.onPurchased(purchaseInfo)
    }
}
