/*
 * Loads the "sdk_data_banner" remote-config value into an IKSdkBannerDto and stores it through
 * saveSdkBanner on the IO dispatcher. Every exception is wrapped in the returned Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveSdkBanner
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FetchBannerConfigSuspend(): Result<Unit> =
    runCatching {
        val sdkBannerConfig =
            SDKDataHolder.getObjectSdk(
                RemoteConfigManager.remoteConfigManager?.getString("sdk_data_banner"),
                IKSdkBannerDto::class.java
            )
        // A null parse or a missing ikSdkDBManager skips the save, but the Result is still
        // success.
        if (sdkBannerConfig != null && RemoteConfigManager.ikSdkDBManager != null) {
            withContext(Dispatchers.IO) {
                RemoteConfigRepository.saveSdkBanner(sdkBannerConfig)
            }
        }
    }
