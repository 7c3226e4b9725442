/*
 * Stores one reward: the ad type, whether it was claimed, when, the click style and its ad.
 */
package app.ads.storage

import app.ads4.Advertising
import io.tormera.sdk.CtaStyle

internal data class StorableReward(
    val id: String,

    // Reward information
    val adType: String,
    val claimed: Boolean,
    val timestamp: Long,

    val clickSource: CtaStyle?,
    val advertising: Advertising
)
