package app.ads.storage

import app.ads4.Advertising
import io.tormera.sdk.o6_2

/**
 * Equality also compares advertising and clickSource through their own equals.
 */
data class StorableReward(
    val id: String,

    // Reward information
    val adType: String,
    val claimed: Boolean,
    val timestamp: Long,

    val clickSource: o6_2?,
    val advertising: Advertising
)
