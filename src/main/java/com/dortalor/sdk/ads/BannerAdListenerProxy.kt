/*
 * Passes open, close, click and impression events from a banner's web ad to the listener currently
 * set on the DortaLorAdView; load results stop here.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

class BannerAdListenerProxy(private val view: DortaLorAdView, private val owner: BannerAdCache, private val ad: AdWebView?) : DortaLorAdListener
{
    override fun onAdLoaded() {

    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {

    }

    override fun onAdImpression(adId: String) {
        if (ad != null) {
            val timeLoaded = ad.timeLoaded
            val currentTimeMillis = System.currentTimeMillis()
            // Forwards only if fewer than 3,600,000 ms have passed since timeLoaded: 3,599,999
            // forwards, 3,600,000 does not, and a null ad never forwards.
            if (currentTimeMillis - timeLoaded < 3600000L) {
                view.currentAdListener.onAdImpression(adId)
            }
        }
    }

    override fun onAdOpened() {
        view.currentAdListener.onAdOpened()
    }

    override fun onAdClosed() {
        view.currentAdListener.onAdClosed()
    }

    override fun onAdClicked() {
        view.currentAdListener.onAdClicked()
    }
}
