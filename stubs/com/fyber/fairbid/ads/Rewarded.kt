// Stand-in for Fyber FairBid's rewarded placements (not served): like the interstitial one; a
// placeholder that is closed counts as watched (onCompletion(true)).
package com.fyber.fairbid.ads

import android.app.Activity
import com.fyber.fairbid.ads.rewarded.RewardedListener

object Rewarded {
    private val placements = FairBidPlacements()
    private var listener: RewardedListener? = null

    @JvmStatic
    fun setRewardedListener(listener: RewardedListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun request(placementId: String) = placements.request(placementId) {
        listener?.onRequestStart(placementId, it)
        listener?.onAvailable(placementId)
    }

    @JvmStatic
    fun isAvailable(placementId: String): Boolean = placements.isAvailable(placementId)

    @JvmStatic
    fun show(placementId: String, activity: Activity?) {
        val impression = ImpressionData(placementId)
        if (activity == null || !placements.take(placementId)) {
            listener?.onShowFailure(placementId, impression)
            return
        }
        FairBidPlaceholder.show(activity, { listener?.onShow(placementId, impression) }) {
            listener?.onClick(placementId)
        }.setOnDismissListener {
            // Closing always counts as completed here; FairBid reports false when the ad was not
            // watched through.
            listener?.onCompletion(placementId, true)
            listener?.onHide(placementId)
        }
    }
}
