package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * Fails a pending/in-flight purchase attempt for the current product.
 *
 * - Notifies the callback registered for [productId].
 * - Removes that callback from [BillingManager.callbacks].
 */
internal class PendingPurchaseFailer(
    private val billing: BillingManager,
    private val productId: String,
) {
    suspend operator fun invoke() {
        // Any exception from the callback is swallowed, so failing a purchase never throws to the
        // caller.
        runCatching {
            billing.callbacks[productId]
                ?.onPurchaseError(
                    productId,
                    IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE
                )
            // After removal, a later failure for the same id finds no callback and notifies
            // nobody.
            billing.callbacks.remove(productId)
        }
    }
}
