package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto

// Caches the inline banner in memory, then replaces the stored copy
internal suspend fun saveSdkBannerInline(dto: IKSdkBannerInlineDto): Result<Unit?> {

    // A cache failure is swallowed, and the delete and insert below still run.
    runCatching {
        ConfigCache.sdkBannerInline = Pair(System.currentTimeMillis(), dto)
    }

    runCatching { RemoteConfigRepository.dao()?.deleteAllSDKBannerInline() }

    return runCatching { RemoteConfigRepository.dao()?.insertSDKBannerInline(dto) }
}
