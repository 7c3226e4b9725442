/*
 * Turns a full-screen display ad's load callbacks into the result of a suspended load. On success
 * the AdWebView is wrapped, with its network name, revenue and load time, and queued on the
 * loader, and the load resumes with true. On failure the error is stored on the loader and the
 * load resumes with false.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import kotlin.coroutines.Continuation

class DisplayAdLoadListener(private val loader: FullScreenAdShower, private val continuation: Continuation<Boolean?>, private val ad: AdWebView, private val format: DortaLorAdFormat) : DortaLorAdListener
{
    override fun onAdLoaded() {
        val fullScreenAd = DortaLorFullScreenAd(
            dortaLorWebAdView = ad,
            adType = DortaLorAdType.DISPLAY.value,
            vastModel = null,
            networkName = ad.networkName,
            adFormat = format.value,
            adRevenue = ad.revenue,
            timeLoaded = java.lang.System.currentTimeMillis()
        )
        // The ad is queued before resuming, so the waiting code finds it in loader.ads as soon as
        // it sees true.
        loader.ads.add(fullScreenAd)
        resumeSafely(true, continuation)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        loader.lastError = error
        resumeSafely(false, continuation)
    }

    override fun onAdImpression(adId: String) {

    }

    override fun onAdOpened() {

    }

    override fun onAdClosed() {
    }

    override fun onAdClicked() {

    }
}
