/*
 * Does the same bridging for open ads. onLoaded fills the DortaLorOpenAd with the full-screen ad,
 * its revenue and its network name before calling onAdLoaded, so the callback receives a populated
 * ad. Failures pass straight through to onAdFailedToLoad.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd

class OpenLoadListener : AdLoadListener {
    private val callback: DortaLorAdOpenLoadCallback
    private val ad: DortaLorOpenAd

    constructor(callback: DortaLorAdOpenLoadCallback, ad: DortaLorOpenAd) {
        this.callback = callback
        this.ad = ad
    }

    override fun onLoaded(fullScreenAd: DortaLorFullScreenAd) {
        ad.fullScreenAd = fullScreenAd
        ad.revenue = fullScreenAd.adRevenue
        ad.networkName = fullScreenAd.networkName
        callback.onAdLoaded(ad)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        callback.onAdFailedToLoad(error)
    }
}
