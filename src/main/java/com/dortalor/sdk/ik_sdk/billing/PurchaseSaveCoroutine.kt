/*
 * Saves one purchase through the core; the restored flag is read from the shared BooleanRef only
 * when run executes, so a change made after construction is seen.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlin.jvm.internal.Ref

internal class PurchaseSaveCoroutine(
    private val manager: BillingCore,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
    private val restored: Ref.BooleanRef,
) {
    suspend fun run() {
        manager.savePurchase(productId, purchaseInfo, restored.element)
    }
}
