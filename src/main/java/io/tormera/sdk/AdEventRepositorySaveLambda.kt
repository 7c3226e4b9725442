package io.tormera.sdk

import app.ads4.Advertising
import app.ads4.AdvertisingStorage
import app.ads4.GsonHolder
import app.ads.storage.StorableAdvertisingEvent
import app.ads4.toTimestampString
import tracking.Lists
import java.util.Date
import java.util.UUID

/**
 * Builds and stores one event row per tracker of an ad.
 */
internal class AdEventRepositorySaveLambda(
    private val ad: Advertising,
    private val trackerType: TrackingEvent,
    private val repository: AdvertisingStorage,
    private val placement: AdType,
    private val adId: String,
    private val connectionStatus: ConnectionStatus?,
    private val adInfo: CtaStyle,
    private val time: Date
) {
    suspend fun invoke() {
        val trackerIds = Lists.trackingUrls(ad, trackerType)
        // Session and cookie are read once, so every row gets the same snapshot.
        val session = repository.apiClient.sessionId
        val cookie = repository.apiClient.cookieId
        val eventType = trackerType.name.lowercase()
        val basePayload = mapOf(
            "tracker_type" to eventType,
            "do_not_track" to "true",
            "app_version" to "None",
            "isp" to "None",
            "city" to "None"
        )
        // In a map plus, the right side wins, so processor values replace these "None" defaults.
        val payload = basePayload + repository.eventProcessor.buildPayload(
            repository.context,
            placement,
            ad,
            adId,
            connectionStatus,
            adInfo,
            time.toTimestampString()
        )
        // One stored event per tracker of the ad
        val entities = trackerIds.map { id ->
            StorableAdvertisingEvent(
                id = UUID.randomUUID().toString(),
                adId = ad.id,
                timestamp = time.time,
                eventType = eventType,
                tracker = id,
                payload = GsonHolder.gson.toJson(payload),
                sessionId = session,
                cookieId = cookie
            )
        }.toTypedArray()
        // With three trackers, three rows share adId, timestamp and payload but get distinct
        // random ids. With no trackers, nothing is inserted. The save tells the store's observers.
        repository.database.insertAndNotify(entities)
    }
}
