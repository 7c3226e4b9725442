package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/** Hears whether one house ad's content loaded, or why it did not. */
interface AdLoadStatusListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: DortaLorAdError)
}
