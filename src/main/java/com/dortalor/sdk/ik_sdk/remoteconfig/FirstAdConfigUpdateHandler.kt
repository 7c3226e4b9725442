/*
 * Handles a real-time remote config update for the first-ad key by re-reading and parsing it only
 * when the update lists that key, then running SaveFirstAdTask on the IO dispatcher; errors come
 * back as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.sdk.ik_sdk.db.SaveFirstAdTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirstAdConfigUpdateHandler(private val update: ConfigUpdate) {
    suspend fun handle(): Result<Unit> = runCatching {
        if (!update.updatedKeys.contains("sdk_data_first_config")) return@runCatching

        val remoteConfig = RemoteConfigManager.firebaseConfig.value
        val configSdkFirstAd = SDKDataHolder.getObject(
            remoteConfig?.getString("sdk_data_first_config"),
            IKSdkFirstAdDto::class.java
        )

        // A missing repository state or a null parse skips the save but still yields success.
        if (configSdkFirstAd != null && RemoteConfigManager.repositoryState.value != null) {
            withContext(Dispatchers.IO) {
                SaveFirstAdTask(configSdkFirstAd)(this)
            }
        }
    }
}
