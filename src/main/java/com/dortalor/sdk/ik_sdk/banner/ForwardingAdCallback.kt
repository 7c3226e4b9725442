/*
 * Decorates an AdEventListener4 by plain delegation: each forwarded call reaches the wrapped
 * listener with its arguments unchanged and nothing added before or after.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

/**
 * Passes every event to the delegate except onAdLoadFail, which is dropped; onAdShowFail still
 * goes through.
 */
class ForwardingAdCallback(
    private val delegate: AdEventListener4,
) : AdEventListener4 {
    override fun onAdLoaded(
        adData: IKSdkBaseLoadedAd,
        scriptName: String,
        adNetworkName: String
    ) {
        delegate.onAdLoaded(adData, scriptName, adNetworkName)
    }

    /**
     * The empty body means a failed load produces no call on the delegate, so it sees neither the
     * error nor the script and network names.
     */
    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        delegate.onAdDismissed(scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdShowFail(error, scriptName, adNetworkName)
    }
}
