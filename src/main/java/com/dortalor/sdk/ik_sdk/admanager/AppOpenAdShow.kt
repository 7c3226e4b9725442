/*
 * Shows an app open ad that the fetcher loads, passing 4 to loadAd. If no entry or ad comes back,
 * it reports a failed show and stops; otherwise it attaches the listeners and shows the ad on the
 * given activity.
 */
package com.dortalor.sdk.ik_sdk.admanager

import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback

internal suspend fun AdFetcher.showAppOpenAd(
    callback: ShowAdCallback,
    placementId: String,
    anchor: Activity
) {
    val loaded = loadAd(4)
    // A null entry makes the cast give null, so one check covers both cases.
    val openAd = loaded?.loadedAd as AppOpenAd?
    if (loaded == null || openAd == null) {
        callback.onAdShowFailed(adNetwork, placementId, "show_", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        log("not valid Ad")
        return
    }
    openAd.onPaidEventListener = paidListener(openAd, placementId)
    log("showAd start show")
    // Both listeners are set before show is called.
    openAd.fullScreenContentCallback = AppOpenFullScreenCallback(
        fetcher = this,
        callback = callback,
        placementId = placementId,
        entry = loaded,
    )
    openAd.show(anchor)
}
