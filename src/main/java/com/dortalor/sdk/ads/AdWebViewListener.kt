package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType

/**
 * Hears the page of a display ad that the server's bid gave ([resp]): once it has loaded, the ad
 * joins [loader]'s ads (its id as the notice's id) and [listener] hears it.
 */
internal class AdWebViewListener(
    private val loader: FullScreenAdShower,
    private val banner: AdWebView,
    private val resp: DortaLorAdResponse,
    private val format: DortaLorAdFormat,
    private val listener: AdLoadStatusListener,
) : DortaLorAdListener {
    override fun onAdLoaded() {
        val fullScreenAd = DortaLorFullScreenAd(
            dortaLorWebAdView = banner,
            adType = DortaLorAdType.DISPLAY.value,
            vastModel = null,
            networkName = banner.networkName,
            adFormat = format.value,
            adRevenue = banner.revenue,
            timeLoaded = System.currentTimeMillis()
        )
        fullScreenAd.clickUrl = resp.data?.id
        loader.ads.add(fullScreenAd)
        listener.onAdLoaded()
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        listener.onAdFailedToLoad(error)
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
