/*
 * Rebuilds the wrapped product details of every cached entry on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProductRefreshCoroutine(private val cache: BillingCache) {

    suspend fun refresh() {
        withContext(Dispatchers.IO) {
            cache.productCache.values.forEach {
                // Entries with skuDetails are wrapped from it; all others from sdkProductDetails.
                val productDetails = if (it.skuDetails != null) {
                    IKProductDetails(it.skuDetails)
                } else {
                    IKProductDetails(it.sdkProductDetails)
                }

                it.setProductDetails(productDetails)
            }
        }
    }
}
