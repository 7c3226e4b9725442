/*
 * Stores the cache_config string from a JSON object in preferences along with the current time,
 * after recording whether the string was present. Exceptions, such as a missing key in org.json,
 * end up as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.prefs.LongPrefWriter
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class CacheConfigSaver(
    private val json: JSONObject?
) {

    suspend fun save(): Result<Unit> = runCatching {
        val cacheConfigStr = json?.getString("cache_config").orEmpty()
        RemoteConfigManager.record("getDefaultXml") { describeCache(cacheConfigStr) }

        // A whitespace-only string is recorded as filled but is not saved, because the record
        // checks isNotEmpty and this check uses isBlank.
        if (cacheConfigStr.isBlank()) return@runCatching

        withContext(Dispatchers.IO) { StringPrefWriter("cache_ads_dto", cacheConfigStr).write() }
        withContext(Dispatchers.IO) { LongPrefWriter("cache_ads_time", System.currentTimeMillis()).write() }
    }

    companion object {
        private fun describeCache(dto: String): String = "getCache=${fillState(dto.isNotEmpty())}"
    }
}
