/*
 * Wraps an AdEventListener and passes loaded, shown, hidden and show-failure events through with
 * unchanged arguments. Load failures stop at this wrapper.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener

internal class DelegatingAdCallback(
    @JvmField val delegate: AdEventListener
) : AdEventListener {

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        // Only a successful load reaches the delegate, so anything waiting on it for a load
        // outcome gets no signal when loading fails.
        delegate.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        // load failures are not forwarded
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdHidden(scriptName: String, adNetworkName: String) {
        delegate.onAdHidden(scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdShowFail(error, scriptName, adNetworkName)
    }
}
