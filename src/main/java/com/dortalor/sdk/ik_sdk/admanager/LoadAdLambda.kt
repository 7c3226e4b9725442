/*
 * Pairs a banner view with a built request, so the load can be started later from coroutine code.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

internal class LoadAdLambda(
    private val adView: AdManagerAdView,
    private val adRequest: AdManagerAdRequest,
) {
    suspend fun loadAd() {
        adView.loadAd(adRequest)
    }
}
