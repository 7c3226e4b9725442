package io.tormera.sdk

import app.ads4.AdvertisingEvent
import core.UnknownAdTracker
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

private suspend fun UnknownAdTracker.track(items: List<AdvertisingEvent>) {
    // This waits for every send to finish. An exception escaping one send cancels the rest and is
    // rethrown.
    coroutineScope {
        val jobs = items.map { item ->
            async(dispatcher) {
                send(item)
            }
        }

        jobs.awaitAll()
    }
}
