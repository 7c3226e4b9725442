/*
 * Reacts to a real-time remote config update by re-reading the banner-inline key from the live
 * config, parsing it and saving it on the IO dispatcher, but only when the update names that key.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.saveSdkBannerInline
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerInlineUpdateHandler(private val update: ConfigUpdate) {
    suspend fun handle(): Result<Unit> = runCatching {
        // An update that skipped this key ends here as a success, with no read or write.
        if (!update.updatedKeys.contains("sdk_data_banner_inline")) return@runCatching

        val remoteConfig = RemoteConfigManager.firebaseConfig.value
        val configSdkBannerInline = SDKDataHolder.getObjectSdk(
            remoteConfig?.getString("sdk_data_banner_inline"),
            IKSdkBannerInlineDto::class.java
        )

        if (configSdkBannerInline != null && RemoteConfigManager.repositoryState.value != null) {
            withContext(Dispatchers.IO) {
                saveSdkBannerInline(configSdkBannerInline)
            }
        }
    }
}
