package com.dortalor.sdk.ik_sdk.billing

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Serves cached product details for [key] when usable, otherwise queries them.
 */
internal class ProductQueryCoroutine(
    /** Client product type for query and cache bucket. */
    private val productType: String,
    private val repository: BillingManager,
    private val callback: BillingCallback,
    private val key: String,
) {
    suspend fun run() {
        // Serve the cache when the age check allows it and some price is positive.
        val cache = if (productType == BillingClient.ProductType.INAPP) {
            repository.inAppCache
        } else {
            repository.subsCache
        }
        val cached = runCatching { cache.loaded[key] }.getOrNull()
        if (cached != null) {
            val canUseCache = withContext(Dispatchers.Default) { !ElapsedOver5MinCheck(cached.first).run() }
            if (canUseCache && cached.second.any { it.priceValue > 0.0 } == true) {
                callback.onPurchasesLoaded(cached.second)
                return
            }
        }

        // Query products; the callback caches and forwards the result.
        repository.queryProducts(
            key,
            productType,
            CachingProductCallback(callback, cache, key, repository)
        )
    }
}
