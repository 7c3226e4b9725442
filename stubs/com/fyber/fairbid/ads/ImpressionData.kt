// Stand-in for Fyber FairBid's ImpressionData (not served): the placeholder ads earn nothing.
package com.fyber.fairbid.ads

class ImpressionData(val placementId: String = "", val placementType: PlacementType = PlacementType.REWARDED) {
    val netPayout: Double = 0.0
    val currency: String = "USD"
    val demandSource: String = "placeholder"
    val creativeId: String? = null
    val impressionId: String = placementId
}

/** The kind of placement an impression came from. */
enum class PlacementType { BANNER, INTERSTITIAL, REWARDED }
