/*
 * Bridges the internal AdLoadListener to the public interstitial callback. On success it copies
 * the full-screen ad, its revenue and its network name into the DortaLorInterstitialAd before
 * calling onAdLoaded, and it forwards load errors unchanged.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd

internal  class InterstitialLoadListener(
    private val callback: DortaLorAdInterstitialLoadCallback,
    private val ad: DortaLorInterstitialAd
) : AdLoadListener {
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
