package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd

/** Hears one house interstitial load: the ad, ready to show, or why it failed. */
interface DortaLorAdInterstitialLoadCallback {
    fun onAdLoaded(ad: DortaLorInterstitialAd)
    fun onAdFailedToLoad(error: DortaLorAdError)
}
