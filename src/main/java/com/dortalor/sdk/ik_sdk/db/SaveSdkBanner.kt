package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto

// Caches the banner in memory, then replaces the stored copy
internal suspend fun saveSdkBanner(dto: IKSdkBannerDto): Result<Unit?> {

    // A cache failure is swallowed, so the stored copy is still replaced.
    runCatching {
        ConfigCacheHolder.sdkReward = Pair(System.currentTimeMillis(), dto)
    }

    runCatching { SdkRemoteConfigManager.appOpenDb?.deleteAllSDKBanner() }

    // Only the insert's outcome is returned, and a failed delete is ignored.
    return runCatching { SdkRemoteConfigManager.appOpenDb?.insertSDKBanner(dto) }
}
