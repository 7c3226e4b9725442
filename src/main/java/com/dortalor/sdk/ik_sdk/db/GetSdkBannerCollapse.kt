/*
 * Reads the stored collapse banner; it is null when the dao is absent, finds nothing, or throws.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

internal suspend fun getSdkBannerCollapse(): IKSdkBannerCollapseDto? {
    return runCatching {

        RemoteConfigRepository.dao()?.getSDKBannerCollapse()

    }.getOrNull()
}
