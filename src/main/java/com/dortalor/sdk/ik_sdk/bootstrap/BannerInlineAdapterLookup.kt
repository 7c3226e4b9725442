/*
 * Resolves the inline banner adapter, cached in AdCache from SDKDataHolder but overridden by a
 * backup inline banner with a usable unit id.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig

suspend fun BannerInlineAdapterLookup(): IKAdapterDto? {
    val cache = AdCache
    // Only a non-null result sticks; an exception becomes null and is retried next call.
    cache.bannerInlineAdapter = cache.bannerInlineAdapter
        ?: runCatching { SDKDataHolder.getObjectSdk(SdkConfig.bannerInlineAdapterKey, IKAdapterDto::class.java) }.getOrNull()
    val backupAd = cache.backupAd
    if (!backupAd?.bannerInline?.single?.adUnitId.isNullOrBlank()) {
        cache.backupAd?.bannerInline?.let { return it }
    }
    return cache.bannerInlineAdapter
}
