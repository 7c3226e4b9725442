package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto

// Caches the banner in memory, then replaces the stored copy
internal suspend fun IConfigRepo.saveSdkBanner(dto: IKSdkBannerDto): Result<Unit?> {

    // A cache failure is swallowed, so the stored copy is still replaced.
    runCatching {
        ConfigCache.sdkBanner = Pair(System.currentTimeMillis(), dto)
    }

    runCatching { RemoteConfigRepository.dao()?.deleteAllSDKBanner() }

    // Only the insert's outcome is returned, and a failed delete is ignored.
    return runCatching { RemoteConfigRepository.dao()?.insertSDKBanner(dto) }
}
