// Stand-in for Fyber FairBid's RewardedListener (not served).
package com.fyber.fairbid.ads.rewarded

import com.fyber.fairbid.ads.ImpressionData

interface RewardedListener {
    fun onShow(placementId: String, impressionData: ImpressionData)
    fun onClick(placementId: String)
    fun onHide(placementId: String)
    fun onShowFailure(placementId: String, impressionData: ImpressionData)
    fun onAvailable(placementId: String)
    fun onUnavailable(placementId: String)
    fun onCompletion(placementId: String, completed: Boolean)
    fun onRequestStart(placementId: String, requestId: String)
}
