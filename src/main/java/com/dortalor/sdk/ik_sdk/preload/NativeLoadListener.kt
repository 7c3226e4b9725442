/*
 * Turns the result of an ad request into a show attempt on the same loader, reusing the stored
 * placement, tag and callback.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlinx.coroutines.CoroutineScope

public class NativeLoadListener(
    private val loader: NativeAdController,
    private val scope: CoroutineScope,
    private val placement: String,
    private val tag: String,
    private val callback: AdEventListener4
) : AdRequestCallback {

    override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
        // On failure the work moves to an AdDisplayManager launched in the stored scope, which
        // receives the error. The failing network name is not passed on.
        vk.h_2.F(scope, h3.Delay.dispatcher(), null, AdDisplayManager(loader, placement, tag, callback, error, null), 2)
    }

    override fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        if (ad != null) {
            loader.showAd(ad, placement, tag, callback)
        } else {
            // A reported success without an ad object is logged and becomes NOT_VALID_ADS_TO_SHOW.
            loader.logMessage("showAd not valid Ad2")
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), placement, loader.adNetwork)
        }
    }
}
