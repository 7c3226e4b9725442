/*
 * Decides whether cached ad configuration must be reloaded. It first throttles on
 * AppConfigHolder.savedTime, then checks the stored cache DTO's own expiry and force flag. When
 * both gates pass, it marks the cache invalid, restarts the throttle clock, registers a
 * RemoteConfigListener and refreshes the listeners.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.sdk.data.CacheConfigDto
import com.dortalor.sdk.ik_sdk.prefs.LongPrefReader
import com.dortalor.sdk.ik_sdk.prefs.StringPrefReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheConfigLoader(private val thresholdMillis: Long) {
    suspend operator fun CoroutineScope.invoke() {
        // Any exception is swallowed and the Result is discarded, so callers never see failures.
        runCatching {
            // start cache ad in flow
            val currentTimeLong = System.currentTimeMillis()
            // savedTime is reset only when a reload fires, so with thresholdMillis 30000 every
            // call in the 30 s after a reload skips the check.
            val canCacheFlow = (currentTimeLong - AppConfigHolder.savedTime) >= thresholdMillis
            if (canCacheFlow) {
                // cache data
                val cacheConfigDto = try {
                    val gson = Gson()
                    val cacheConfigStr = withContext(Dispatchers.IO) {
                        StringPrefReader("cache_ads_dto").read()
                    }
                    // Missing or malformed JSON ends up as null through the catch, which skips the
                    // reload entirely.
                    gson.fromJson(cacheConfigStr, CacheConfigDto::class.java)
                } catch (e: Exception) {
                    null
                }
                val timeCached = withContext(Dispatchers.IO) { LongPrefReader("cache_ads_time", -1L).read() }
                // force reload
                if (cacheConfigDto != null) {
                    // cacheTime is in seconds: with cacheTime 60, reload is due once more than
                    // 60000 ms have passed since timeCached. An absent time defaults to -1, which
                    // makes the gap larger than the current time.
                    val isTimeToReload = (currentTimeLong - timeCached) > cacheConfigDto.cacheTime * 1000
                    if (cacheConfigDto.forgeUpdate || isTimeToReload) {
                        AppConfigHolder.cacheValid = false
                        AppConfigHolder.savedTime = System.currentTimeMillis()
                        AppConfigHolder.listeners.addListener(RemoteConfigListener())
                        AppConfigHolder.listeners.refresh()
                    }
                }
            }
        }
    }
}
