/*
 * Shows one cached AdManagerAdView ad as a coroutine block. It takes an ad from the loader and, if
 * that ad holds a banner view, passes it to showLoadedAd. When there is no ad, or its object is
 * null, the listener gets NOT_VALID_ADS_TO_SHOW.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope

class ShowAdManagerCachedAdCoroutine(
    val loader: AdManagerLoader,
    val screen: String,
    val showListener: AdEventListener4
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The ad is taken with the same 8 that NativeAdProvider passes to its ready-ad check.
        val ad = loader.takeAd(8)
        val adManagerAdView = if (ad != null) ad.loadedAd as AdManagerAdView? else null
        if (ad != null && adManagerAdView != null) {
            loader.logMessage("showAd cache1")
            loader.showLoadedAd(ad, screen, "", showListener)
            return
        }
        showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), "", loader.adNetwork)
    }
}
