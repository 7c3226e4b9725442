package com.dortalor.sdk.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

suspend fun showCachedAd(
    outer: AdLoader3,
    placement: String,
    callback: AdEventListener4
) {
    // Uses whatever awaitAd(8) yields; with no loaded ad, fails with NOT_VALID_ADS_TO_SHOW.
    val ad = outer.awaitAd(8)
    if (ad?.loadedAd != null) {
        outer.log("showAd cache1")
        outer.showAd(
            ad = ad,
            adUnitId = "",
            placement = placement,
            callback = callback
        )

        return
    }
    callback.onAdFailed(
        error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
        adUnitId = "",
        placement = outer.placement
    )
}
