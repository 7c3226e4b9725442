package app.ads4

/**
 * Holds one string for each tier: high, med and low.
 */
data class AdvertisingSource(
    val high: String,
    val med: String,
    val low: String
)
