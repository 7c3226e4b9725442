/*
 * Handles a Firebase Remote Config update: only when cache_config is among the updated keys does
 * it read the current value and save it to preferences with a timestamp.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.sdk.ik_sdk.prefs.LongPrefWriter
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheConfigUpdateHandler(
    private val update: ConfigUpdate
) {

    suspend fun handle(): Result<Unit> = runCatching {
        if ("cache_config" !in update.updatedKeys) return@runCatching

        val custom = RemoteConfigManager.config.value
        val cacheConfigStr: String? = custom?.getString("cache_config")

        // A null or blank value leaves the stored config and time untouched.
        cacheConfigStr?.let {
            if (it.isBlank()) return@runCatching

            withContext(Dispatchers.IO) { StringPrefWriter("cache_ads_dto", it).write() }
            withContext(Dispatchers.IO) { LongPrefWriter("cache_ads_time", System.currentTimeMillis()).write() }
        }
    }
}
