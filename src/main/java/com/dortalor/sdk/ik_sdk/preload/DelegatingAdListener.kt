/*
 * Wraps another AdEventListener4 and forwards shown, dismissed, loaded and show-fail events to it
 * with the same arguments, in the same call. Load failures are the one event the delegate does not
 * hear about.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

class DelegatingAdListener(
    private val delegate: AdEventListener4
) : AdEventListener4 {
    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        delegate.onAdDismissed(scriptName, adNetworkName)
    }

    override fun onAdLoaded(
        adData: IKSdkBaseLoadedAd,
        scriptName: String,
        adNetworkName: String
    ) {
        // The loaded ad is passed by reference, so the delegate receives the same
        // IKSdkBaseLoadedAd instance.
        delegate.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdShowFail(error, scriptName, adNetworkName)
    }

    /**
     * Load errors stop here, so the delegate never receives onAdLoadFail.
     */
    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
    }
}
