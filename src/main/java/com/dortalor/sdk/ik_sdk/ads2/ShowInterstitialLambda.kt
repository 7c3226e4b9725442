/*
 * Asks the AdController for a loaded interstitial and shows it on the given activity. When nothing
 * is available, it logs the problem and reports a show failure to the tracker instead. Otherwise
 * it attaches a callback before showing.
 */
package com.dortalor.sdk.ik_sdk.ads2

import android.app.Activity
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker

/**
 * Fetches a loaded interstitial from the controller and shows it,
 * reporting a show failure when no valid ad is available.
 */
class ShowInterstitialLambda(
    private val adController: AdController,
    private val errorReporter: InterstitialEventTracker,
    private val adUnitId: String,
    private val placement: String,
    private val activity: Activity
) {

    suspend operator fun invoke() {
        val ad = adController.loadAd(8)
        // A null controller result or null loadedAd gives null here; a non-null ad of another type
        // makes the cast throw.
        val ikAd = ad?.loadedAd as DortaLorInterstitialAd?
        if (ad == null || ikAd == null) {
            adController.log("not valid Ad")
            errorReporter.onAdShowFailed(
                adController.adNetwork,
                adUnitId,
                placement,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            // Returns without showing, so no callback is attached.
            return
        }

        adController.log("showAd start show")
        // Set before show() so that events raised while the ad is displayed reach the callback.
        ikAd.fullScreenAdCallback = InterstitialCallback(adController, errorReporter, adUnitId, ad)
        ikAd.show(activity)
    }
}
