/*
 * Forwards ad events from an inner ad to the listener set on a DortaLorAdView, and marks the view
 * loaded and starts its refresh when it is attached.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

internal class AdViewListener(private val adView: DortaLorAdView) : DortaLorAdListener {
    override fun onAdClicked() {
        adView.adListener?.onAdClicked()
    }

    override fun onAdClosed() {
        adView.adListener?.onAdClosed()
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        // During a recall, a failure is not reported; the view is marked loaded and refreshing
        // restarts as if the load had succeeded.
        if (!adView.isRecall) {
            adView.adListener?.onAdFailedToLoad(error)
        } else {
            adView.isLoaded = true
            if (adView.isAttachedToWindow) adView.initRefresh()
        }
    }

    override fun onAdImpression(adId: String) {
        // The id is stored before the listener is told.
        adView.adId = adId
        adView.adListener?.onAdImpression(adId)
    }

    override fun onAdLoaded() {
        adView.adListener?.onAdLoaded()
        adView.isLoaded = true
        if (adView.isAttachedToWindow) adView.initRefresh()
    }

    override fun onAdOpened() {
        adView.adListener?.onAdOpened()
    }
}
