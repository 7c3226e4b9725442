/*
 * Shows the ad inside an AdObjectHolder through the controller. If the holder has no usable ad, it
 * reports NOT_VALID_ADS_TO_SHOW through the callback's show-fail path instead.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.preload.NativeAdController
import model.AdObjectHolder

suspend fun showAdAction(
    outer: NativeAdController,
    adHolder: AdObjectHolder,
    callback: AdEventListener4,
    placement: String
) {

    outer.log("showAd pre show")
    val ad = adHolder.adObject as? IKSdkBaseLoadedAd
    // Covers both a holder object that is not an IKSdkBaseLoadedAd, where the safe cast yields
    // null, and a loaded ad whose loadedAd is null.
    if (ad?.loadedAd == null) {
        outer.log("showAd pre not valid Ad,loadS 1")
        // The failure reports the loader's network; a show uses the placement argument.
        callback.onAdShowFail(
            error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
            scriptName = "",
            adNetworkName = outer.adNetwork
        )

        return
    }
    // Shows the ad with an empty script name.
    outer.showAd(ad, "", placement, callback)
}
