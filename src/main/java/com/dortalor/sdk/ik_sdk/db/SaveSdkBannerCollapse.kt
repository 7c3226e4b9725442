package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

// Caches the collapsible banner in memory, then replaces the stored copy
internal suspend fun IConfigRepo.saveSdkBannerCollapse(dto: IKSdkBannerCollapseDto): Result<Unit?> {

    runCatching {
        ConfigCache.sdkBannerCollapse = Pair(System.currentTimeMillis(), dto)
    }

    // The delete runs before the insert, so the stored copy is replaced. A failed delete is
    // ignored, and only the insert's Result is returned.
    runCatching { RemoteConfigRepository.dao()?.deleteAllSDKBannerCollapse() }

    return runCatching { RemoteConfigRepository.dao()?.insertSDKBannerCollapse(dto) }
}
