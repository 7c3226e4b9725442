// Stand-in for Fyber FairBid's interstitial placements (not served): request() makes a
// placeholder ad available at once (onAvailable on the main thread); show() opens a plain
// full-screen placeholder and reports onShow, then onHide when it is closed.
package com.fyber.fairbid.ads

import android.app.Activity
import com.fyber.fairbid.ads.interstitial.InterstitialListener

object Interstitial {
    private val placements = FairBidPlacements()
    private var listener: InterstitialListener? = null

    @JvmStatic
    fun setInterstitialListener(listener: InterstitialListener?) {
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
        }.setOnDismissListener { listener?.onHide(placementId) }
    }
}
