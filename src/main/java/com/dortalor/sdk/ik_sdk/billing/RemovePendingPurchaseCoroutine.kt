/*
 * Clears the pending callback stored under productId in BillingManager.callbacks, first reporting
 * BILLING_ERROR_INITIALIZE_PURCHASE to it if one exists.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Fails the pending callback of [productId] and removes it. */
internal class RemovePendingPurchaseCoroutine(
    private val repository: BillingManager,
    private val productId: String
) {

    suspend fun run() {
        try {
            val callback = repository.callbacks[productId]
            if (callback != null) {
                callback.onPurchaseError(
                    productId,
                    IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE
                )
            }
            // Removal runs even when no callback was found, but an exception thrown by the
            // callback skips it and is swallowed by the catch.
            repository.callbacks.remove(productId)
        } catch (th: Throwable) {
        }
    }
}
