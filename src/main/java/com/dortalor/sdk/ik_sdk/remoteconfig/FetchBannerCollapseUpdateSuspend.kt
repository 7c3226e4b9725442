/*
 * Handles one Firebase config update for the collapse banner. If the update's changed keys include
 * "sdk_data_bn_cl", it re-reads that value, parses it into an IKSdkBannerCollapseDto and saves it
 * on the IO dispatcher. These are the same steps FetchBannerCollapseConfigSuspend takes.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveSdkBannerCollapse
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchBannerCollapseUpdateSuspend(private val update: ConfigUpdate) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        // An update that does not list this key ends at once with a success Result, so unrelated
        // changes cause no read or write.
        if (!update.updatedKeys.contains(
                "sdk_data_bn_cl"
            )
        ) return@runCatching

        val sdkBannerConfig = SDKDataHolder.getObjectSdk(
            RemoteConfigManager.remoteConfigManager?.getString("sdk_data_bn_cl"),
            IKSdkBannerCollapseDto::class.java
        )

        if (sdkBannerConfig != null && RemoteConfigManager.ikSdkDBManager != null) {
            withContext(Dispatchers.IO) {
                RemoteConfigRepository.saveSdkBannerCollapse(sdkBannerConfig)
            }
        }
    }
}
