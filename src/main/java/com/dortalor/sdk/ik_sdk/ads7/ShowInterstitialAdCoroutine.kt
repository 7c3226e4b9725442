/*
 * Shows an already loaded AdMob interstitial for an AdMobLoader. If no ad is available it reports
 * NOT_VALID_ADS_TO_SHOW with the caller's screen mode. Otherwise it attaches a paid-event listener
 * and an InterstitialFullScreenCallback before calling show(). It does not switch dispatchers, so
 * the thread it runs on is set by the caller's coroutine context.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker
import com.dortalor.sdk.ik_sdk.admanager.InterstitialFullScreenCallback

internal suspend fun AdMobLoader.showInterstitialAd(
    ikShowAdsCallback: InterstitialEventTracker,
    adUnit: String,
    screenMode: String,
    activity: Activity
) {
    val loadedAd = loadAd(8)
    // The cast yields null when nothing is loaded, and it throws if the stored object is not an
    // InterstitialAd.
    val adMob = loadedAd?.loadedAd as InterstitialAd?
    // check load success
    if (adMob == null) {
        logMessage("not valid Ad")
        ikShowAdsCallback.onAdShowFailed(
            adNetwork,
            adUnit,
            screenMode,
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
        return
    }
    // register event paid
    adMob.onPaidEventListener = createPaidEventListener(adMob, adUnit)

    // show ad
    logMessage("showAd start show")
    adMob.fullScreenContentCallback = InterstitialFullScreenCallback(
        this, ikShowAdsCallback, adUnit, loadedAd
    )
    adMob.show(activity)
}
