/*
 * Parses the first-ad entry of the live Firebase remote config with getObject, unlike the
 * getObjectSdk used by the other loaders, and hands it to SaveFirstAdTask on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.sdk.ik_sdk.db.SaveFirstAdTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirstAdConfigLoader {
    suspend fun load(): Result<Unit> = runCatching {
        val remoteConfig = RemoteConfigManager.firebaseConfig.value
        val configSdkFirstAd = SDKDataHolder.getObject(
            remoteConfig?.getString("sdk_data_first_config"),
            IKSdkFirstAdDto::class.java
        )

        if (configSdkFirstAd != null && RemoteConfigManager.repositoryState.value != null) {
            withContext(Dispatchers.IO) {
                // The task is invoked with the withContext scope as its argument.
                SaveFirstAdTask(configSdkFirstAd)(this)
            }
        }
    }
}
