/*
 * Each pool is trimmed with cleanCache under its own mutex before it is queried.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** Returns loaded ads, preferring prioritized ones when [filterFlag] is set, and falls back to the secondary pool. */
internal suspend fun prioritizedAdsLambda(
    manager: AdLoader2,
    limit: Int,
    filterFlag: Boolean
): Collection<IKSdkBaseLoadedAd> {
    manager.cleanCache(manager.loadedAds, limit, manager.mutex)
    if (filterFlag) {
        // An ad counts as prioritized when adPriority is above zero, so priorities 0 and 2 keep
        // only the second.
        val filtered = manager.queryAds(manager.loadedAds, manager.mutex) { ad: IKSdkBaseLoadedAd -> ad.adPriority > 0 }
        if (filtered.isNotEmpty()) return filtered
    }
    val all = manager.queryAds(manager.loadedAds, manager.mutex) { true }
    if (all.isNotEmpty()) return manager.queryAds(manager.loadedAds, manager.mutex) { true }
    // The backup pool is trimmed and read only once the main pool came back empty.
    manager.cleanCache(manager.backupAds, limit, manager.backupMutex)
    val fallback = manager.queryAds(manager.backupAds, manager.backupMutex) { true }
    return fallback.ifEmpty { emptyList() }
}
