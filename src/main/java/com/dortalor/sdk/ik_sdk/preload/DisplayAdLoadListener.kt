/*
 * Receives the outcome of loading a display native ad and writes it into the shared loading state
 * through V: true on success, false on failure. A success is only logged and is not forwarded to
 * the ScreenAdCallback.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.ScreenAdCallback
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

internal class DisplayAdLoadListener(private val loadingState: vm.r_2,
private val adListener: ScreenAdCallback
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        (loadingState as vm.s_2).V(false)
        // The caller always receives NO_AD_FROM_SERVER, whatever the cause was; the original
        // error's message reaches only the log.
        adListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        AdLogger.log("IKNativeController_") { logDisplayLoadFailed(error) }
    }

    override fun onAdLoaded() {
        (loadingState as vm.s_2).V(true)
        AdLogger.log("IKNativeController_") { logDisplayLoaded() }
    }

    companion object {
        public fun logDisplayLoadFailed(e: IKAdError): String = "loadDisplayAd onAdLoadFail " + e.message
        public fun logDisplayLoaded(): String = "loadDisplayAd loadDisplayAdView onAdLoaded"
    }
}
