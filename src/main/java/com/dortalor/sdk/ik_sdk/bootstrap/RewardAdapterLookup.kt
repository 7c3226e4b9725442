/*
 * Resolves the reward adapter, fetching it from SDKDataHolder into AdCache on each call until a
 * non-null value is stored.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig

suspend fun RewardAdapterLookup(): IKAdapterDto? {
    val cache = AdCache
    cache.rewardAdapter = cache.rewardAdapter
        ?: runCatching { SDKDataHolder.getObjectSdk(SdkConfig.rewardAdapterKey, IKAdapterDto::class.java) }.getOrNull()
    val backupAd = cache.backupAd
    // For example, a backup reward with id "x" wins, while an id of " " falls back to the cached
    // adapter.
    if (!backupAd?.reward?.single?.adUnitId.isNullOrBlank()) {
        cache.backupAd?.reward?.let { return it }
    }
    return cache.rewardAdapter
}
