package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/** Hears one full-screen house-ad load: the ad that it picked, or why none came. */
interface AdLoadListener {
    fun onLoaded(fullScreenAd: DortaLorFullScreenAd)
    fun onAdFailedToLoad(error: DortaLorAdError)
}
