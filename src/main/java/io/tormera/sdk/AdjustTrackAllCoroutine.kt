/*
 * Delivers stored advertising events to their tracker URLs in parallel, one async job per event on
 * the tracker's dispatcher, then waits for all of them. Each job fills the URL macros with device
 * ids and the payload's object id, fetches the URL, and deletes the event only once that fetch
 * returns.
 */
package io.tormera.sdk

import app.ads4.AdjustAttribution2
import app.ads4.AdvertisingEvent
import app.ads4.CompositeTracker
import core.buildUrl
import network.HttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONObject

internal class AdjustTrackAllCoroutine(
    private val tracker: AdjustAttribution2,
    private val events: List<AdvertisingEvent>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val jobs = events.map { event ->
            scope.async(tracker.dispatcher) {
                AdjustTrackEventCoroutine(tracker = tracker, event = event).invoke()
            }
        }
        // awaitAll suspends until every job ends, and rethrows the exception of a job that fails;
        // an empty event list returns at once.
        jobs.awaitAll()
    }
}

internal class AdjustTrackEventCoroutine(
    private val tracker: AdjustAttribution2,
    private val event: AdvertisingEvent
) {
    suspend operator fun invoke() {
        val deviceInfo = tracker.deviceInfo
        val advertisingId = deviceInfo.advertisingId.getDeviceId()
        val androidId = deviceInfo.androidId.getDeviceId()
        // This stays empty when the payload is not JSON or lacks event_object_id, so {click_id}
        // then maps to an empty value.
        var clickId = ""
        try {
            clickId = JSONObject(event.payload).getString("event_object_id")
        } catch (e: Exception) {
            // events without an object id keep an empty click id
        }
        val macros = mapOf(
            "{gaid}" to advertisingId,
            "{adv_id}" to advertisingId,
            "{click_id}" to clickId,
            "{android_id}" to androidId,
        )
        val url = buildUrl(event.tracker, macros)
        try {
            val request = HttpRequest(url).build()
            // The response body is unused; reaching the delete step only requires that the fetch
            // returns without throwing.
            tracker.httpClient.fetchString(request)
            // a delivered event is no longer kept
            (tracker.repository as CompositeTracker).event.deleteEvents(listOf(event.id))
        } catch (e: Exception) {
            // a failed event stays stored
        }
    }
}
