/*
 * Copies fetched remote config entries, except SDK-reserved keys, into the shared value map, then
 * writes that whole map as JSON to a string preference.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import com.dortalor.sdk.ik_sdk.startup.SdkConfigKeys

object SaveRemoteConfigAction {

    suspend inline operator fun invoke() {
        runCatching {
            // A null config instance skips copying; entries already in the map stay, and
            // same-named keys are replaced.
            RemoteConfigManager.remoteConfigLazy.value?.all?.forEach {
                // Keys reserved by the SDK itself are not copied into the public values
                if (!SdkConfigKeys.CONFIG_KEYS.contains(it.key)) {
                    RemoteConfigManager.configValues[it.key] = IKRemoteConfigValue(it.value)
                }
            }

        }
        // Kept apart from the copy, so the map is still saved if copying throws part way through.
        runCatching {
            StringPrefWriter(
                "remote_config_data", Gson().toJson(
                    RemoteConfigManager.configValues
                )
            ).write()
        }

    }
}
