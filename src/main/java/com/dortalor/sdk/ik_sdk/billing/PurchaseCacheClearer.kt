/*
 * Under the cache mutex, empties the product cache and then reloads it; the finally block always
 * releases the lock.
 */
package com.dortalor.sdk.ik_sdk.billing

internal class PurchaseCacheClearer(private val store: BillingCache) {
    suspend fun run() {
        val mutex = store.store
        mutex.lock()
        try {
            store.productCache.clear()
            store.loadCache()
        } finally {
            mutex.unlock()
        }
    }
}
