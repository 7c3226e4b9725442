/*
 * Asks FairBid to request a rewarded ad for the stored placement id when invoked.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import com.fyber.fairbid.ads.Rewarded

class RequestRewardedAdJob(private val placementId: String) {
    suspend fun invokeSuspend() {
        Rewarded.request(placementId)
    }
}
