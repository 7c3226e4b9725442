/*
 * Returns the banner adapter, preferring AdCache's backup banner whenever its single ad unit id is
 * non-blank.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig

suspend fun BannerAdapterLookup(): IKAdapterDto? {
    val cache = AdCache
    cache.bannerAdapter = cache.bannerAdapter
        ?: runCatching { SDKDataHolder.getObjectSdk(SdkConfig.bannerAdapterKey, IKAdapterDto::class.java) }.getOrNull()
    val backupAd = cache.backupAd
    if (!backupAd?.banner?.single?.adUnitId.isNullOrBlank()) {
        cache.backupAd?.banner?.let { return it }
    }
    return cache.bannerAdapter
}
