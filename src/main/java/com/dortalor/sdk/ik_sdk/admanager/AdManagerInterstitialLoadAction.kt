package com.dortalor.sdk.ik_sdk.admanager

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

/**
 * Bundles the arguments of one Ad Manager interstitial load. Results arrive on the callback passed
 * in.
 */
internal class AdManagerInterstitialLoadAction(
    private val context: Context,
    private val adUnitId: String,
    private val request: AdManagerAdRequest,
    private val callback: AdManagerInterstitialAdLoadCallback

) {
    fun load() {
        AdManagerInterstitialAd.load(
            context,
            adUnitId,
            request,
            callback
        )
    }
}
