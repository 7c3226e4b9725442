package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/** Hears one house-ad request: what it loaded, or why it failed. */
interface DortaLorAdLoadCallback<T> {
    fun onAdLoaded(ads: T)
    fun onAdFailedToLoad(error: DortaLorAdError)
}
