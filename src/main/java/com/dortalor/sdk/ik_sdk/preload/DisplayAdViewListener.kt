/*
 * Adapts the SDK's five-argument ad events to an AdShowListener2, forwarding impression, click,
 * load and failure events unchanged and adding log lines for show failures and loaded ads.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ads4.AdShowListener2
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.startup.AdLogger

/**
 * AdNetworkShowRunner gives this listener to the controller's loadDisplayAd, so loaded and failed
 * display ads come back through here.
 */
class DisplayAdViewListener(private val delegate: AdShowListener2) : AdEventListener4 {

    override fun onAdShowFail(
        error: IKAdError,
        scriptName: String,
        adNetworkName: String
    ) {
        delegate.onAdShowFail(
            error = error,
            scriptName = scriptName,
            adNetworkName = adNetworkName
        )
        // Logged only after the delegate has handled the failure, so a delegate that throws skips
        // the log line.
        AdLogger.log("IKNativeController_") {
            "showWithDisplayAdView_ onAdShowFail_ $error"
        }
    }

    override fun onAdImpression(scriptName: String, adNetworkName: String) {
        delegate.onAdImpression(
            scriptName = scriptName,
            adNetworkName = adNetworkName
        )
    }


    override fun onAdLoaded(
        adData: IKSdkBaseLoadedAd,
        scriptName: String,
        adNetworkName: String
    ) {
        // The delegate names this argument loadedAd; the same object is passed on.
        delegate.onAdLoaded(
            loadedAd=adData,
            scriptName=scriptName,
            adNetworkName=adNetworkName
        )

        AdLogger.log("IKNativeController_") {
            "showWithDisplayAdView_ onAdReady"
        }
    }

    override fun onAdLoadFail(
        error: IKAdError,
        scriptName: String,
        adNetworkName: String
    ) {
        delegate.onAdLoadFail(
            error = error,
            scriptName = scriptName,
            adNetworkName = adNetworkName
        )
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        delegate.onAdClicked(
            scriptName = scriptName,
            adNetworkName = adNetworkName
        )
    }
}
