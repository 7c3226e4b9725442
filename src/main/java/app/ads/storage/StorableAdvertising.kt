/*
 * Holds one stored ad: its type, content type and duration, optional source, tracker, config,
 * auction, target app and asset records, an optional campaign id and an outdated flag.
 */
package app.ads.storage

import app.ads4.StorableAdAsset
import app.ads4.StorableAdAuction
import app.ads4.StorableAdConfig
import app.ads4.StorableAdSource
import app.ads4.StorableAdTracker
import app.ads4.StorableTargetApp

internal data class StorableAdvertising(
    val id: String,

    // Các field cơ bản
    val type: String,
    val contentType: String,
    val duration: Int,

    val source: StorableAdSource?,
    val tracker: StorableAdTracker?,
    val config: StorableAdConfig?,
    val auction: StorableAdAuction?,
    val targetApp: StorableTargetApp?,
    val asset: StorableAdAsset?,

    val campaignId: String?,
    val isOutdated: Boolean
)
