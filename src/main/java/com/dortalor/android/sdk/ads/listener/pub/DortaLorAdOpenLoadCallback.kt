package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd

/** Hears one house open-ad load: the ad, ready to show, or why it failed. */
interface DortaLorAdOpenLoadCallback {
    fun onAdLoaded(ad: DortaLorOpenAd)
    fun onAdFailedToLoad(error: DortaLorAdError)
}
