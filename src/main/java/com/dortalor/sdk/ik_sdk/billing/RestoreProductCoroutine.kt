package com.dortalor.sdk.ik_sdk.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the product lookup for [productId] on the IO dispatcher. */
internal class RestoreProductCoroutine(
    private val productId: String
) {
    suspend fun run() {
        // Suspends the caller until the lookup is done. The lookup itself always runs on
        // Dispatchers.IO.
        withContext(Dispatchers.IO) {
            TempPurchaseLookup(productId).lookup()
        }
    }
}
