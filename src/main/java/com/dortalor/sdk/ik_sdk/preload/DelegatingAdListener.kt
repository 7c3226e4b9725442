package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

/**
 * Forwards every event to delegate except load errors.
 */
class DelegatingAdListener(
    private val delegate: AdEventListener4
) : AdEventListener4 {
    override fun onScriptEvent(scriptName: String, adNetworkName: String) {
        delegate.onScriptEvent(scriptName, adNetworkName)
    }

    override fun onScriptFailEvent(scriptName: String, adNetworkName: String) {
        delegate.onScriptFailEvent(scriptName, adNetworkName)
    }

    override fun onLoadedAdEvent(
        adData: IKSdkBaseLoadedAd,
        scriptName: String,
        adNetworkName: String
    ) {
        delegate.onLoadedAdEvent(adData, scriptName, adNetworkName)
    }

    override fun onAdErrorEvent(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdErrorEvent(error, scriptName, adNetworkName)
    }

    /**
     * Load errors stop here, so the delegate never receives onLoadErrorEvent.
     */
    override fun onLoadErrorEvent(error: IKAdError, scriptName: String, adNetworkName: String) {
    }
}
