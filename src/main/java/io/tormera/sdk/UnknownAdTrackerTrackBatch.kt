/*
 * Sends a batch of events concurrently, one async job per item on the filter's dispatcher. It
 * returns only when every job has finished, or at once for an empty list.
 */
package io.tormera.sdk

import app.ads4.AdvertisingEvent
import app.ads4.TrackingUrlFilter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun TrackingUrlFilter.trackBatch(items: List<AdvertisingEvent>) {
    coroutineScope {
        val jobs = items.map { item ->
            async(dispatcher) {
                send(item)
            }
        }

        jobs.awaitAll()
    }
}
