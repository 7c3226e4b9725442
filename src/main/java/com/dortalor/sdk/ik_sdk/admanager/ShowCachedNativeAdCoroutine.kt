/*
 * Shows one cached native ad as a coroutine block. It takes an ad from the provider and, if that
 * ad holds a NativeAd, passes it to showAd with an empty script name. When there is no ad, or its
 * object is null, the listener gets NOT_VALID_ADS_TO_SHOW.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope

class ShowCachedNativeAdCoroutine(
    val provider: AdManagerNativeLoader,
    val screen: String,
    val showListener: AdEventListener4
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The ad is taken with the same 8 that NativeAdProvider passes to its ready-ad check.
        val ad = provider.takeAd(8)
        val nativeAd = if (ad != null) ad.loadedAd as NativeAd? else null
        if (ad != null && nativeAd != null) {
            provider.logMessage("showAd cache1")
            provider.showAd(ad, "", screen, showListener)
            return
        }
        showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), "", provider.adNetwork)
    }
}
