/*
 * Reads the "sdk_data_bn_cl" remote-config string and turns it into an IKSdkBannerCollapseDto
 * through SDKDataHolder. It then saves the result with RemoteConfigRepository on the IO
 * dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveSdkBannerCollapse
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FetchBannerCollapseConfigSuspend(): Result<Unit> =
    runCatching {
        val sdkBannerConfig =
            SDKDataHolder.getObjectSdk(
                RemoteConfigManager.remoteConfigManager?.getString("sdk_data_bn_cl"),
                IKSdkBannerCollapseDto::class.java
            )
        // If parsing yields null or no database manager is set, nothing is saved and the Result is
        // still success. Exceptions become a failed Result.
        if (sdkBannerConfig != null && RemoteConfigManager.ikSdkDBManager != null) {
            withContext(Dispatchers.IO) {
                RemoteConfigRepository.saveSdkBannerCollapse(sdkBannerConfig)
            }
        }
    }
