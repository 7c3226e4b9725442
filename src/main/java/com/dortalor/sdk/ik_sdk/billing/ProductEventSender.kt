package com.dortalor.sdk.ik_sdk.billing

import app.callback.ErrorListener

/**
 * Emits a product event through [BillingHolder].
 *
 * NOTE:
 * - The given listener is not forwarded; the callback is created without one.
 */
internal class ProductEventSender(
    private val productId: String,
    listener: ErrorListener?,
    private val errorCode: Int,
) {
    /**
     * The event is keyed by productId in BillingHolder and carries only errorCode, with no
     * details.
     */
    suspend operator fun invoke() {
        BillingHolder.dispatch(
            productId,
            ProductDetailsCallback(null, errorCode)
        )
    }
}
