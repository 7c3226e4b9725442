package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.sync.withLock

/**
 * Stores the [PurchaseInfo] for a given product key in the in-memory purchase cache.
 *
 * Responsibilities:
 *  - Insert the input product key and its [PurchaseInfo] only if the key is not present yet.
 *  - Call [BillingCache.loadCache] after a new entry was added.
 *
 * NOTE:
 * - The cache is updated while holding [BillingCache.store].
 */
internal class PurchaseCacheStore(
    private val owner: BillingCache,
    private val inputKey: String,
    private val inputInfo: PurchaseInfo,
) {
    suspend operator fun invoke() {
        owner.store.withLock {
            // The first write wins. A duplicate key keeps the existing info and does not trigger
            // loadCache.
            if (!owner.productCache.containsKey(inputKey)) {
                owner.productCache[inputKey] = inputInfo
                // This runs inside the lock, so it sees the cache including the entry just added.
                owner.loadCache()
            }
        }
    }
}
