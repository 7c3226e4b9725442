package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/** Hears one house ad view: its load or failure, then its impression, opening, clicks and close. */
interface DortaLorAdListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: DortaLorAdError)
    fun onAdImpression(adId: String)
    fun onAdOpened()
    fun onAdClosed()
    fun onAdClicked()
}
