/*
 * Builds a lowercase device name from three loaders started together in the caller's scope,
 * preferring AlbumEvent, then ManufacturerLoader, then ModelLoader. Each loader runs inside
 * runCatching, so a failure becomes null, and blank results are dropped. When no loader gives
 * text, the name is ik_ukn.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.Locale

class DeviceInfoLoader(private val context: Context) {

    suspend fun load(scope: CoroutineScope): String {
        val deviceInfoWorker1 = AlbumEvent(context)
        val deviceInfoWorker2 = ManufacturerLoader(context)
        val deviceInfoWorker3 = ModelLoader(context)

        // All three async calls are made before the first await, so every loader is started before
        // any result is read.
        val deferred1 = scope.async { runCatching { deviceInfoWorker1.load() }.getOrNull() }
        val deferred2 = scope.async { runCatching { deviceInfoWorker2.load() }.getOrNull() }
        val deferred3 = scope.async { runCatching { deviceInfoWorker3.load() }.getOrNull() }

        // First non-blank result wins
        val deviceInfo: String? = runCatching {
            // All three results are awaited even when the first already has text, so load waits
            // for the slowest loader.
            val result1: String? = deferred1.await()
            val filteredResult1 = if (!result1.isNullOrBlank()) result1 else null
            val result2: String? = deferred2.await()
            val filteredResult2 = if (!result2.isNullOrBlank()) result2 else null
            val result3: String? = deferred3.await()
            val filteredResult3 = if (!result3.isNullOrBlank()) result3 else null
            filteredResult1 ?: filteredResult2 ?: filteredResult3
        }.getOrNull()
        // A loader that throws counts as having no result. For example, worker1 gives
        // "Pixel" but worker2 throws, which still gives "pixel".
        val deviceName: String = deviceInfo?.lowercase(Locale.ROOT) ?: "ik_ukn"
        return if (deviceName.isNotBlank()) deviceName else "ik_ukn"
    }
}
