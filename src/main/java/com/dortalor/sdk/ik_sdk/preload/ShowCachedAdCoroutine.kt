/*
 * Shows the ad returned by takeAd(8) when it carries a loaded ad; a null result or one without
 * loadedAd reports NOT_VALID_ADS_TO_SHOW under the controller's network name.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

suspend fun showCachedAd(controller: NativeAdController, screen: String, listener: AdEventListener4) {
    val cached = controller.takeAd(8)
    if (cached?.loadedAd != null) {
        controller.log("showAd cache1")
        controller.showAd(cached, "", screen, listener)
        return
    }
    listener.onAdLoadFail(
        IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
        "",
        controller.adNetwork
    )
}
