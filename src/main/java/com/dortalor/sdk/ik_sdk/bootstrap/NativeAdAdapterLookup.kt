/*
 * Resolves the native ad adapter: the AdCache copy is filled from SDKDataHolder on the first
 * non-null read and overridden by a backup native entry with a non-blank single unit id.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig

suspend fun NativeAdAdapterLookup(): IKAdapterDto? {
    val cache = AdCache
    cache.nativeAdapter = cache.nativeAdapter
        ?: runCatching { SDKDataHolder.getObjectSdk(SdkConfig.nativeAdapterKey, IKAdapterDto::class.java) }.getOrNull()
    val backupAd = cache.backupAd
    if (!backupAd?.nativeAd?.single?.adUnitId.isNullOrBlank()) {
        cache.backupAd?.nativeAd?.let { return it }
    }
    return cache.nativeAdapter
}
