/*
 * One tracking record. AdjustAttribution2 picks the events whose tracker contains "adjust". Only
 * timestamp may be null.
 */
package app.ads4

import io.tormera.sdk.TrackingEvent

data class AdvertisingEvent(
    val id: String,
    val adId: String,
    val timestamp: String?,
    val eventType: TrackingEvent,
    val tracker: String,
    val payload: String,
    val sessionId: String,
    val cookieId: String
)
