/*
 * Shows an interstitial ad through the host in the same way the app open ad is shown, passing 8 to
 * loadAd. A missing entry or ad is reported to the monitor as a failed show; otherwise the paid
 * listener and full screen callback are attached before show.
 */
package com.dortalor.sdk.ik_sdk.admanager

import android.app.Activity
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker

internal suspend fun WebAdHost.showInterstitialAd(
    monitor: InterstitialEventTracker,
    placementId: String,
    showAPI: String,
    anchor: Activity
) {
    val loaded = loadAd(8)
    val ad = loaded?.loadedAd as AdManagerInterstitialAd?
    if (loaded == null || ad == null) {
        log("not valid Ad")
        // Here the show API name comes from the caller, where the app open path uses the fixed
        // "show_".
        monitor.onAdShowFailed(adNetwork, placementId, showAPI, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        return
    }
    ad.onPaidEventListener = paidListener(ad, placementId)
    log("showAd start show")
    ad.fullScreenContentCallback = InterstitialFullScreenCallback(
        host = this,
        monitor = monitor,
        placementId = placementId,
        entry = loaded,
    )
    ad.show(anchor)
}
