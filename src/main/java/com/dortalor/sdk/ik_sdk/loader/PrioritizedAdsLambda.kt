package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** Returns loaded ads, preferring prioritized ones when [filterFlag] is set, and falls back to the secondary pool. */
internal suspend fun prioritizedAdsLambda(
    manager: AdLoader2,
    limit: Int,
    filterFlag: Boolean
): Collection<IKSdkBaseLoadedAd> {
    manager.queryLimited(manager.loadedAds, limit, manager.query)
    if (filterFlag) {
        // Prioritized means adPriority above zero; an empty result falls through to all loaded
        // ads.
        val filtered = manager.queryFiltered(manager.loadedAds, manager.query, { ad: IKSdkBaseLoadedAd -> ad.adPriority > 0 })
        if (filtered.isNotEmpty()) return filtered
    }
    val all = manager.queryAll(manager.loadedAds, manager.query)
    if (all.isNotEmpty()) return manager.queryAll(manager.loadedAds, manager.query)
    manager.queryLimited(manager.fallbackAds, limit, manager.fallbackQuery)
    val fallback = manager.queryAll(manager.fallbackAds, manager.fallbackQuery)
    // Returns an empty list when both the main and fallback pools are empty.
    return fallback.ifEmpty { emptyList() }
}
