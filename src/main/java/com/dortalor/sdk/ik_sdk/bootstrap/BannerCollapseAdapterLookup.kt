/*
 * Returns the collapsible banner adapter: AdCache's backup entry when its single ad unit id is
 * non-blank, otherwise the cached SDKDataHolder entry.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig

suspend fun BannerCollapseAdapterLookup(): IKAdapterDto? {
    val cache = AdCache
    cache.bannerCollapseAdapter = cache.bannerCollapseAdapter
        ?: runCatching { SDKDataHolder.getObjectSdk(SdkConfig.bannerCollapseAdapterKey, IKAdapterDto::class.java) }.getOrNull()
    val backupAd = cache.backupAd
    // A null backup or a missing unit id counts as blank and falls through to the cached adapter.
    if (!backupAd?.bannerCollapse?.single?.adUnitId.isNullOrBlank()) {
        cache.backupAd?.bannerCollapse?.let { return it }
    }
    return cache.bannerCollapseAdapter
}
