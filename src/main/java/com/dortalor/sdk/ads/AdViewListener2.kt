package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

/** Hears the web view of the ad that [activity] shows: its impression goes to the ad's full-screen callback. */
class AdViewListener2(private val activity: DortaLorAdActivity) : DortaLorAdListener {
    override fun onAdLoaded() {
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
    }

    override fun onAdImpression(adId: String) {
        activity.adData?.fullScreenCallback?.onAdImpression(adId)
    }

    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }

    override fun onAdClicked() {
    }
}
