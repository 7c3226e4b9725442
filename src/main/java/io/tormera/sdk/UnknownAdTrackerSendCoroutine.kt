package io.tormera.sdk

import android.os.Build
import app.ads4.AdvertisingEvent
import core.DeviceInfo
import core.UnknownAdTracker
import core.buildUrl
import network.RequestBuilder
import org.json.JSONObject

internal suspend fun UnknownAdTracker.send(item: AdvertisingEvent) {
    val gaid = identityGuard.advertisingId.getDeviceId()
    val androidId = identityGuard.androidId.getDeviceId()
    // A payload that is not JSON or has no event_object_id gives an empty click id, and the send
    // still goes ahead.
    val clickId = try {
        JSONObject(item.payload).getString("event_object_id")
    } catch (e: Exception) {
        ""
    }

    val data = mapOf(
        "{device_model}" to DeviceInfo.model,
        "{os_version}" to Build.VERSION.RELEASE.toString(),
        "{gaid}" to gaid,
        "{click_id}" to clickId,
        "{android_id}" to androidId,
    )

    val url = buildUrl(item.tracker, data)

    // The event is only removed after the tracking request went through
    try {
        httpClient.fetchString(RequestBuilder(url).build())
    } catch (e: Exception) {
        return
    }

    // If removal fails, the error is ignored and the event stays stored even though it was sent.
    try {
        localTracker.dao().remove(listOf(item.adId))
    } catch (e: Exception) {
    }
}
