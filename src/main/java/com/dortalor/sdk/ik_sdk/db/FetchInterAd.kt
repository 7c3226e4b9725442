/*
 * Reads the stored interstitial config; a missing DAO or any exception gives null.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto

class FetchInterAd {
    suspend operator fun invoke(): IKSdkInterDto? = runCatching {
        RemoteConfigRepository.dao()?.getSDKInter()
    }.getOrNull()
}
