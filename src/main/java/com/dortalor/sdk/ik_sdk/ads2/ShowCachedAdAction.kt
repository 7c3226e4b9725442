/*
 * Shows a banner taken from the repository's cache, or reports NOT_VALID_ADS_TO_SHOW through the
 * listener when no usable ad is available.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

class ShowCachedAdAction(
    private val owner: BannerAdRepository,
    private val adUnitId: String,
    private val listener: AdEventListener4,
) {
    suspend fun run() {
        val cached = owner.takeAd(8)
        // Fails with an empty script name when nothing was taken or the taken ad holds no view; a
        // non-null ad of another type makes the cast throw.
        if (cached == null || cached.loadedAd as DortaLorAdView? == null) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), "", owner.adNetwork)
            return
        }
        owner.log(message = "showAd cache1")
        owner.showAd(cached, adUnitId, "", listener)
    }
}
