/*
 * Copies the cache_config string from the current remote config into preferences along with a save
 * timestamp; a null config or a blank string writes nothing.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.prefs.LongPrefWriter
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object CacheConfigFetcher {

    suspend fun fetch(): Result<Unit> = runCatching {
        val custom = RemoteConfigManager.config.value

        val json: String = custom?.getString("cache_config").orEmpty()
        if (json.isNotBlank()) {
            // Both writes run together, so the stored time marks when this string was stored.
            withContext(Dispatchers.IO) { StringPrefWriter("cache_ads_dto", json).write() }
            withContext(Dispatchers.IO) { LongPrefWriter("cache_ads_time", System.currentTimeMillis()).write() }
        }
    }
}
