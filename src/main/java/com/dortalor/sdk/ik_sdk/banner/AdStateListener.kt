/*
 * Forwards ad events to a DelegatingAdCallback and records in a CompletableDeferred whether the ad
 * loaded or failed to show. A coroutine awaiting the deferred gets true on a load and false on a
 * show failure. Only the first of these counts, because later complete calls leave the value
 * unchanged. A dismissal is passed on as onAdHidden.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CompletableDeferred

internal class AdStateListener(
    private val stateHolder: CompletableDeferred<Boolean>,
    private val delegate: DelegatingAdCallback
) : AdEventListener4 {
    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        delegate.onAdHidden(scriptName, adNetworkName)
    }

    /**
     * A load failure is only forwarded and leaves the deferred incomplete, so an awaiter keeps
     * waiting until a load or a show failure arrives.
     */
    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        // The state is completed before forwarding, so it is already fixed when the delegate runs.
        // If a load completed it earlier, this call has no effect.
        stateHolder.complete(false)
        delegate.onAdShowFail(error, scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        stateHolder.complete(true)
        delegate.onAdLoaded(adData, scriptName, adNetworkName)
    }
}
