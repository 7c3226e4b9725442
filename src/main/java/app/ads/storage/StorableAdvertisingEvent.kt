package app.ads.storage

/**
 * This is a data class, so separately created events with equal fields compare equal.
 */
data class StorableAdvertisingEvent(
    val id: String,

    // Thông tin quảng cáo
    val adId: String,

    // Timestamps và identifiers
    val timestamp: Long,
    val eventType: String,

    // Tracking data
    val tracker: String,
    val payload: String,

    val sessionId: String,
    val cookieId: String
)
