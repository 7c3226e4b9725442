package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.loader.AdLoader2

/** Hands a house open ad's load outcome to its request ([outcome]): the ad, or the error. */
class OpenAdListener(private val outcome: AdLoader2.RequestOutcome) : DortaLorAdOpenLoadCallback {
    override fun onAdLoaded(ad: DortaLorOpenAd) = outcome.loaded(ad)

    override fun onAdFailedToLoad(error: DortaLorAdError) =
        outcome.failed(IKAdError(error.code ?: -1, error.message.orEmpty()))
}
