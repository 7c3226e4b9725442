/*
 * Handles a Remote Config update for the banner section. Only when the banner key is among the
 * updated keys is the value re-read from the held Firebase config, parsed and saved on the IO
 * dispatcher. Any exception becomes a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveSdkBanner
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BannerUpdateHandler(private val update: ConfigUpdate) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        if ("sdk_data_banner" !in update.updatedKeys) return@runCatching

        val sdkBanner = SDKDataHolder.getObjectSdk(
            (AppConfigHolder.firebaseConfig.value?.getString("sdk_data_banner")),
            IKSdkBannerDto::class.java
        ) ?: return@runCatching

        // Without a held repository, the parsed banner is dropped.
        if (AppConfigHolder.remoteConfigRepository.value != null) {
            withContext(Dispatchers.IO) { RemoteConfigRepository.saveSdkBanner(sdkBanner) }
        }
    }
}
