/*
 * Clears a BillingCache and reloads its purchase info when the in-memory version differs from the
 * stored one, ignoring case; a missing stored value reads as "0".
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.prefs.StringPrefWithDefaultReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class PurchaseCacheRefresher(
    private val store: BillingCache
) {
    suspend fun refresh() {
        val migrated = store.latestVersion
        val persisted = withContext(Dispatchers.IO) {
            StringPrefWithDefaultReader(store.buildVersionName(), "0").read()
        }
        if (migrated.equals(persisted, ignoreCase = true)) return

        val cache = store
        cache.store.withLock {
            cache.productCache.clear()
            // The loader is only launched here, so it runs after the clear and does not hold this
            // lock.
            cache.scope.launch { PurchaseInfoLoader(cache)() }
        }
    }
}
