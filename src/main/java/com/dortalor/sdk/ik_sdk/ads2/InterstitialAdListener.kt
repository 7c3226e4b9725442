package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.loader.AdLoader2

/** Hands a house interstitial's load outcome to its request ([outcome]): the ad, or the error. */
class InterstitialAdListener(private val outcome: AdLoader2.RequestOutcome) : DortaLorAdInterstitialLoadCallback {
    override fun onAdLoaded(ad: DortaLorInterstitialAd) = outcome.loaded(ad)

    override fun onAdFailedToLoad(error: DortaLorAdError) =
        outcome.failed(IKAdError(error.code ?: -1, error.message.orEmpty()))
}
