/*
 * Queries one subscription product by id on the IO dispatcher. The callback is wrapped in
 * BillingCallbackAdapter, so the results are dispatched back through BillingHolder.
 */
package com.dortalor.sdk.ik_sdk.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.listener.ResultCallback

class SubscriptionQueryLambda(productId: String, callback: ResultCallback) {
    private val productId = productId
    private val callback = callback
    suspend fun invoke() {
        // If there is no manager, the method returns without ever calling the callback.
        val manager = BillingHolder.instance.manager ?: return
        withContext(Dispatchers.IO) {
            ProductQueryCoroutine("subs", manager, BillingCallbackAdapter(callback), productId).run()
        }
    }
}
