/*
 * Reads the stored first-ad config; a missing DAO or any exception gives null.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

class FetchFirstAd {
    suspend operator fun invoke(): IKSdkFirstAdDto? = runCatching {
        RemoteConfigRepository.dao()?.getSDKFirstAd()
    }.getOrNull()
}
