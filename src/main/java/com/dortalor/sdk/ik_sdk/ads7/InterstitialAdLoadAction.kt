/*
 * Holds one interstitial ad request and starts it via InterstitialAd.load when invoke runs; the
 * load result is delivered to the given callback.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialAdLoadAction(
    val context: Context,
    val adUnitId: String,
    val request: AdRequest,
    val callback: InterstitialAdLoadCallback
) {

    suspend fun invoke() {
        InterstitialAd.load(context, adUnitId, request, callback)
    }
}
