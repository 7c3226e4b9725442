/*
 * Bridges ad listener callbacks to a coroutine: every event is passed on to delegate unchanged,
 * and the two load outcomes also complete loadResult, so a caller awaiting it learns whether the
 * ad loaded.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CompletableDeferred

/** Forwards ad events to [delegate] and completes [loadResult] with whether the ad loaded. */
class AdCallbackDelegate(
    private val loadResult: CompletableDeferred<Boolean>,
    private val delegate: DelegatingAdListener
) : AdEventListener4 {
    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        delegate.onAdDismissed(scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdShowFail(error, scriptName, adNetworkName)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        // Only the first complete call on a CompletableDeferred takes effect, so a later opposite
        // load event leaves the earlier result in place; completing before forwarding means
        // awaiters are released even if the delegate throws.
        loadResult.complete(false)
        delegate.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        loadResult.complete(true)
        delegate.onAdLoaded(adData, scriptName, adNetworkName)
    }
}
