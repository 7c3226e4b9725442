/*
 * Removes one product entry from a BillingCache while holding the cache's store lock, and reloads
 * the cache only when the key was present.
 */
package com.dortalor.sdk.ik_sdk.billing

import kotlinx.coroutines.sync.withLock

internal class CacheEntryRemover(
    private val store: BillingCache, private val key2: String
) {
    suspend fun remove() {
        val cache = store
        val key = key2
        cache.store.withLock {
            if (cache.productCache.containsKey(key)) {
                (cache.productCache as MutableMap<String, *>).remove(key)
                cache.loadCache()
            }
        }
    }
}
