package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/** Hears a full-screen house ad on screen: shown, its impression, dismissed, or failed to show. */
interface DortaLorAdFullScreenCallback {
    fun onAdShowed()
    fun onAdImpression(adId: String)
    fun onAdDismissed()
    fun onAdFailedToShow(error: DortaLorAdError)
}
