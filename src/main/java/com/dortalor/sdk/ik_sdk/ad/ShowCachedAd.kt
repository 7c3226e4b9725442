/*
 * Shows a ready ad from the controller's cache for the placement, or reports a failure to the
 * callback when none is ready.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.preload.NativeAdController

suspend fun showCachedAd(
    outer: NativeAdController,
    placement: String,
    callback: AdEventListener4
) {
    // Uses whatever takeAd(8) yields; with no loaded ad, fails with NOT_VALID_ADS_TO_SHOW.
    val ad = outer.takeAd(8)
    // A non-null ad whose loadedAd is null also falls through to the failure path.
    if (ad?.loadedAd != null) {
        outer.log("showAd cache1")
        outer.showAd(ad, "", placement, callback)

        return
    }
    // The failure goes to onAdLoadFail, not onAdShowFail, with an empty script name and the
    // controller's network.
    callback.onAdLoadFail(
        error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
        scriptName = "",
        adNetworkName = outer.adNetwork
    )
}
