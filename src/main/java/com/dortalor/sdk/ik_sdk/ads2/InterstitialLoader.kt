package com.dortalor.sdk.ik_sdk.ads2

import android.content.Context
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd

class InterstitialLoader(
    private val context: Context,
    private val adUnitId: String,
    private val listener: InterstitialAdListener,
) {
    /**
     * Creates a new DortaLorInterstitialAd on each call. Results arrive only through listener.
     */
    fun load() {
        val ad = DortaLorInterstitialAd()
        ad.load(context, adUnitId, listener)
    }
}
