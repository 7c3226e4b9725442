/*
 * Returns the open ad adapter: the backup entry when its single ad unit id is non-blank, otherwise
 * the AdCache copy, fetched from SDKDataHolder while still null.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig

suspend fun OpenAdAdapterLookup(): IKAdapterDto? {
    val cache = AdCache
    cache.openAdapter = cache.openAdapter
        ?: runCatching { SDKDataHolder.getObjectSdk(SdkConfig.openAdapterKey, IKAdapterDto::class.java) }.getOrNull()
    val backupAd = cache.backupAd
    if (!backupAd?.open?.single?.adUnitId.isNullOrBlank()) {
        cache.backupAd?.open?.let { return it }
    }
    return cache.openAdapter
}
