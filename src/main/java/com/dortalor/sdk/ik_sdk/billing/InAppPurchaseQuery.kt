/*
 * Queries one in-app product by id and passes the result to an optional callback, returning early
 * when the billing core has no manager.
 */
package com.dortalor.sdk.ik_sdk.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.listener.ResultCallback

internal class InAppPurchaseQuery(
    private val productId: String,
    private val callback: ResultCallback?
) {

    suspend fun query() {
        val core = BillingHolder.core.manager ?: return
        val wrapCallback = ProductQueryCallback(callback)
        // The lookup runs on the IO dispatcher, and query returns only after run() has returned.
        withContext(Dispatchers.IO) { ProductQueryCoroutine("inapp", core, wrapCallback, productId).run() }
    }
}
