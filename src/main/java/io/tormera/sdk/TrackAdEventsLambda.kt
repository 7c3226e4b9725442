/*
 * Sends each ad event's tracker URL concurrently and deletes from the event store every event
 * whose request succeeded. Each event gets one async job on the tracker's dispatcher, and the
 * function suspends until all jobs finish. A failed request leaves its event stored, and failures
 * in either step are caught, so awaitAll does not throw because of them.
 */
package io.tormera.sdk

import android.os.Build
import app.ads4.AdvertisingEvent
import app.ads4.AppsFlyerReferrerProvider
import app.ads4.CompositeTracker
import app.ads4.DeviceInfo2
import core.buildUrl
import network.HttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONObject

internal suspend fun CoroutineScope.TrackAdEventsLambda(tracker: AppsFlyerReferrerProvider, events: List<AdvertisingEvent>) {
    events
        .map { event ->
            async(tracker.dispatcher) {
                // The device ids are read inside each job, so every event makes its own lookups.
                val advertisingId = tracker.requestBuilder.advertisingId.getDeviceId()
                val androidId = tracker.requestBuilder.androidId.getDeviceId()

                // Provide variables for URL template
                val vars = mapOf(
                    "{device_model}" to DeviceInfo2.model,
                    "{os_version}" to Build.VERSION.RELEASE.toString(),
                    "{gaid}" to advertisingId,
                    "{adv_id}" to advertisingId,
                    "{click_id}" to (try { JSONObject(event.payload).getString("event_object_id") } catch (e: Exception) { "" }),
                    "{android_id}" to androidId,
                )

                // Placeholders in the event's tracker template are filled from vars; a payload
                // that isn't valid JSON or lacks event_object_id yields an empty click id.
                val url = buildUrl(event.tracker, vars)

                // Send the tracking request
                try {
                    val request = HttpRequest(url).build()
                    // The return@async in the catch below ends only this event's job and leaves
                    // the other jobs running.
                    tracker.downloader.fetchString(request)
                } catch (e: Exception) {
                    // Request failed; skip the storage update
                    return@async
                }

                // If request succeeded, report the event id to storage
                try {
                    (tracker.repository as CompositeTracker).event.deleteEvents(listOf(event.id))
                } catch (e: Exception) {
                    // Storage update failed; nothing else to do
                }
            }
        }
        .awaitAll()
}
