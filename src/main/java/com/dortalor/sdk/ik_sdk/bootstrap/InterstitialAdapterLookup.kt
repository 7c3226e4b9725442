/*
 * Resolves the interstitial adapter, caching the SDKDataHolder copy in AdCache and returning the
 * backup interstitial instead when its single ad unit id is non-blank.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig

suspend fun InterstitialAdapterLookup(): IKAdapterDto? {
    val cache = AdCache
    cache.interAdapter = cache.interAdapter
        ?: runCatching { SDKDataHolder.getObjectSdk(SdkConfig.interAdapterKey, IKAdapterDto::class.java) }.getOrNull()
    
    val backupAd = cache.backupAd
    // Whitespace-only ids count as blank.
    if (!backupAd?.inter?.single?.adUnitId.isNullOrBlank()) {
        cache.backupAd?.inter?.let { return it }
    }
    return cache.interAdapter
}
