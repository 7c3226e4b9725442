package com.dortalor.sdk.ik_sdk.billing

import app.callback.ErrorListener

/**
 * Queries an in-app product's details ([InAppPurchaseQuery]); its price reaches [listener].
 */
internal class ProductEventSender(
    private val productId: String,
    private val listener: ErrorListener?,
    private val errorCode: Int,
) {
    suspend operator fun invoke() {
        InAppPurchaseQuery(
            productId,
            ProductDetailsCallback(listener, errorCode)
        ).query()
    }
}
