/*
 * Copies every Firebase Remote Config entry except the SDK's own CONFIG_KEYS into remoteConfigMap.
 * It then serializes the whole map with Gson and writes it to the remote_config_data string
 * preference.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import com.dortalor.sdk.ik_sdk.startup.SdkConfigKeys

class RemoteConfigSyncer {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        // If copying fails partway, the inner runCatching lets the map still be saved as it
        // stands.
        runCatching {
            RemoteConfigManager.mFireBaseRemoteConfig?.all?.entries?.forEach { entry ->
                if (entry.key !in SdkConfigKeys.CONFIG_KEYS) {
                    RemoteConfigManager.remoteConfigMap[entry.key] =
                        IKRemoteConfigValue(entry.value)
                }
            }
        }
        // Entries left in the map from earlier runs remain, and entries with the same key are
        // overwritten.
        val remoteConfigJson = Gson().toJson(RemoteConfigManager.remoteConfigMap)
        StringPrefWriter("remote_config_data", remoteConfigJson).write()
    }
}
