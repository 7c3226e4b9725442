/*
 * Passes impression, click, load success and load failure events through to the delegate
 * unchanged, while show failures stop here.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

/**
 * Holds a non-null delegate, so each forwarded call goes out without a null check.
 */
class ForwardingAdListener(
    private val delegate: AdEventListener4
) : AdEventListener4 {
    override fun onAdImpression(scriptName: String, adNetworkName: String) {
        delegate.onAdImpression(scriptName, adNetworkName)
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        delegate.onAdClicked(scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        delegate.onAdLoaded(adData, scriptName, adNetworkName)
    }

    /**
     * Has no body, so this wrapper never passes a show failure on to the delegate.
     */
    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdLoadFail(error, scriptName, adNetworkName)
    }
}
