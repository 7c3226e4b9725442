// Stand-in for Fyber FairBid's ImpressionData (not served): the placeholder ads earn nothing.
package com.fyber.fairbid.ads

class ImpressionData(val placementId: String = "") {
    val netPayout: Double = 0.0
    val currency: String = "USD"
    val demandSource: String = "placeholder"
    val placementType: String = "placeholder"
    val creativeId: String? = null
    val impressionId: String = placementId
}
