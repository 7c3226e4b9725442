/*
 * Reads the stored inline banner; it is null when the dao is absent, finds nothing, or throws.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto

internal suspend fun getSdkBannerInline(): IKSdkBannerInlineDto? {
    return runCatching {

        RemoteConfigRepository.dao()?.getSDKBannerInline()

    }.getOrNull()
}
