/*
 * Forwards every AdEventListener4 event to an optional listener, with the same arguments, and
 * keeps no state of its own. When the listener is null, each event is dropped without error.
 * LoadWithCallbackListener delegates to it, so the events it does not override reach its listener
 * through here: show fail, shown, clicked, dismissed and impression.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

/** Hands the events of a backup network's show to [listener], when there is one. */
class LoadAdListener(private val listener: AdEventListener4?) : AdEventListener4 {
    /**
     * LoadWithCallbackListener overrides this and onAdLoadFail, so it never reaches these two
     * forwards.
     */
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        listener?.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        listener?.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        listener?.onAdShowFail(error, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        listener?.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        listener?.onAdClicked(scriptName, adNetworkName)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        listener?.onAdDismissed(scriptName, adNetworkName)
    }

    override fun onAdImpression(scriptName: String, adNetworkName: String) {
        listener?.onAdImpression(scriptName, adNetworkName)
    }
}
