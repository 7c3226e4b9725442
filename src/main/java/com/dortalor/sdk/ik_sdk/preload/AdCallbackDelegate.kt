package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadShowListener
import kotlinx.coroutines.CompletableDeferred

/** Forwards ad events to [delegate] and completes [loadResult] with whether the ad loaded. */
class AdCallbackDelegate(
    private val loadResult: CompletableDeferred<Boolean>,
    private val delegate: DelegatingAdListener
) : AdLoadShowListener {
    /**
     * Show and dismiss events leave loadResult untouched. Only the two load callbacks complete it.
     */
    override fun onAdShowed(scriptName: String, adNetworkName: String) {
        delegate.onScriptEvent(scriptName, adNetworkName)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        delegate.onScriptFailEvent(scriptName, adNetworkName)
    }

    override fun onAdShowFailed(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdErrorEvent(error, scriptName, adNetworkName)
    }

    override fun onAdLoadFailed(error: IKAdError, scriptName: String, adNetworkName: String) {
        // complete only takes effect the first time, so a later load event cannot change a result
        // already set.
        loadResult.complete(false)
        delegate.onLoadErrorEvent(error, scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        loadResult.complete(true)
        delegate.onLoadedAdEvent(adData, scriptName, adNetworkName)
    }
}
