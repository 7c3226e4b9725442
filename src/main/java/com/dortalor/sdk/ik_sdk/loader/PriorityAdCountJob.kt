/*
 * Reports whether the loader's cache holds enough high-priority ads. It first cleans the cache
 * under the loader's mutex, then counts the ads whose adPriority is at least the given priority.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class PriorityAdCountJob(
    private val manager: AdLoader2,
    private val minPriority: Int,
    private val minCount: Int,
    private val priority: Int
) {
    suspend fun run(): Boolean {
        manager.cleanCache(manager.loadedAds, minPriority, manager.mutex)
        val ads = manager.queryAds(manager.loadedAds, manager.mutex) { ad ->
            hasPriorityAtLeast(priority, ad)
        }
        // Example: a minCount of 0 or -3 still requires one ad, while a minCount of 2 requires
        // two.
        val required = if (minCount <= 0) 1 else minCount
        return ads.size >= required
    }

    companion object {
        private fun hasPriorityAtLeast(minPriority: Int, ad: IKSdkBaseLoadedAd): Boolean = ad.adPriority >= minPriority
    }
}
