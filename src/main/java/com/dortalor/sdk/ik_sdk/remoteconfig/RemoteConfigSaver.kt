/*
 * Copies fetched entries from RemoteConfigManager.config into the shared remoteConfigValues map as
 * IKRemoteConfigValue. It then serializes the whole map with Gson and stores it in PrefsStore
 * under "remote_config_data".
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.sdk.ik_sdk.prefs.PrefsStore
import com.dortalor.sdk.ik_sdk.startup.SdkConfigKeys

internal object RemoteConfigSaver {
    suspend fun save(): Result<Unit> = runCatching {
        try {
            // Keys in SdkConfigKeys.CONFIG_KEYS are skipped, and other keys overwrite
            // existing entries. An error stops copying but still saves.
            for (next in RemoteConfigManager.config.value?.getAll()?.entries ?: emptySet()) {
                if (!SdkConfigKeys.CONFIG_KEYS.contains(next.key)) {
                    RemoteConfigManager.remoteConfigValues[next.key] =
                        IKRemoteConfigValue(next.value)
                }
            }
        } catch (ignored: Throwable) {
        }

        // The map keeps entries from earlier calls, so all of them are written. Serialization or
        // storage errors come back as a failed Result.
        val json = Gson().toJson(
            RemoteConfigManager.remoteConfigValues
        )

        PrefsStore.putString("remote_config_data", json)
    }
}
