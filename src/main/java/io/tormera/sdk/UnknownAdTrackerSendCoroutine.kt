/*
 * Sends one stored advertising event to its tracker URL and deletes it from the repository only
 * after the request succeeds.
 */
package io.tormera.sdk

import android.os.Build
import app.ads4.AdvertisingEvent
import app.ads4.CompositeTracker
import app.ads4.DeviceInfo2
import app.ads4.TrackingUrlFilter
import core.buildUrl
import network.HttpRequest
import org.json.JSONObject

internal suspend fun TrackingUrlFilter.send(item: AdvertisingEvent) {
    val gaid = identityGuard.advertisingId.getDeviceId()
    val androidId = identityGuard.androidId.getDeviceId()
    // A payload that is not JSON, or that lacks event_object_id, leaves the click id empty instead
    // of aborting the send.
    val clickId = try {
        JSONObject(item.payload).getString("event_object_id")
    } catch (e: Exception) {
        ""
    }

    // buildUrl substitutes these braced placeholders in the tracker template with the values
    // beside them.
    val data = mapOf(
        "{device_model}" to DeviceInfo2.model,
        "{os_version}" to Build.VERSION.RELEASE.toString(),
        "{gaid}" to gaid,
        "{click_id}" to clickId,
        "{android_id}" to androidId,
    )

    val url = buildUrl(item.tracker, data)

    // The event is only removed after the tracking request went through
    try {
        httpClient.fetchString(HttpRequest(url).build())
    } catch (e: Exception) {
        // On a failed request the event is kept in the repository.
        return
    }

    // Deletion errors are swallowed because the tracking request has already gone out.
    try {
        (repository as CompositeTracker).event.deleteEvents(listOf(item.id))
    } catch (e: Exception) {
    }
}
