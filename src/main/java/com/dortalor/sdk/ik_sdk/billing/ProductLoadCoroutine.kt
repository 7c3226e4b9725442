package com.dortalor.sdk.ik_sdk.billing

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.listener.ResultCallback

/**
 * Loads one in-app product on **IO**: delegates to [ProductQueryCoroutine] when manager exists.
 *
 * @param productId Product id to resolve.
 * @param callback Optional listener for details vs error.
 */
internal class ProductLoadCoroutine(
    private val dispatcher: BillingCore,
    private val productId: String,
    private val callback: ResultCallback?,
) {
    suspend fun run() {
        val repository = dispatcher.manager ?: return
        val logger = Logger2(dispatcher, callback)
        withContext(Dispatchers.IO) {
            ProductQueryCoroutine(
                productType = BillingClient.ProductType.INAPP,
                repository,
                logger,
                productId
            ).run()
        }
    }
}
