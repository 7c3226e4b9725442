/*
 * Serializes the manager's config map to JSON with Gson and stores it in shared preferences under
 * a fixed key. runCatching swallows any serialization or write failure, so execute never throws
 * from these steps.
 */
package com.dortalor.sdk.firebase_common.config

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager

internal class RemoteConfigSaveCoroutine(private val configStore: RemoteConfigManager) {
    suspend fun execute() {
        runCatching {
            val configMap = configStore.configMap
            val json = Gson().toJson(configMap)
            saveConfigJson(json)
        }
    }

    private suspend fun saveConfigJson(json: String) {
        // The write runs on the IO dispatcher, which keeps preference access off the caller's
        // thread.
        withContext(Dispatchers.IO) { SharedPrefsPutCoroutine("ik_remote_config_data", json).execute() }
    }
}
