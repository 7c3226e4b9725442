/*
 * Parses the banner-inline entry of the live Firebase remote config and saves it on the IO
 * dispatcher, wrapping any thrown error in a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.saveSdkBannerInline
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerInlineConfigLoader {
    suspend fun load(): Result<Unit> = runCatching {
        val remoteConfig = RemoteConfigManager.firebaseConfig.value
        val configSdkBannerInline = SDKDataHolder.getObjectSdk(
            remoteConfig?.getString("sdk_data_banner_inline"),
            IKSdkBannerInlineDto::class.java
        )

        // Without a repository state the parsed value is dropped, and load still returns success.
        if (configSdkBannerInline != null && RemoteConfigManager.repositoryState.value != null) {
            withContext(Dispatchers.IO) {
                saveSdkBannerInline(configSdkBannerInline)
            }
        }
    }
}
