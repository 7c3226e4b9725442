package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

// Caches the collapsible banner in memory, then replaces the stored copy
internal suspend fun saveSdkBannerCollapse(dto: IKSdkBannerCollapseDto): Result<Unit?> {

    runCatching {
        ConfigCacheHolder.sdkNaticeBannerCollapse = Pair(System.currentTimeMillis(), dto)
    }

    // The delete runs before the insert, so the stored copy is replaced. A failed delete is
    // ignored, and only the insert's Result is returned.
    runCatching { SdkRemoteConfigManager.appOpenDb?.deleteAllSDKBannerCollapse() }

    return runCatching { SdkRemoteConfigManager.appOpenDb?.insertSDKBannerCollapse(dto) }
}
