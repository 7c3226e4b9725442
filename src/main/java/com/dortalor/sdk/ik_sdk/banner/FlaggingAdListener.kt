/*
 * Feeds AdEventListener events into a DelegatingAdListener, renaming hidden to dismissed. On each
 * load result it calls flag with a boolean before the listener is told, so flag is always handled
 * first.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import vm.r_2
import vm.s_2

// Completes the flag with the load result and forwards every event to the callback
internal class FlaggingAdListener(
    @JvmField val flag: r_2,
    @JvmField val callback: DelegatingAdListener
) : AdEventListener {

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        callback.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdHidden(scriptName: String, adNetworkName: String) {
        callback.onAdDismissed(scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        callback.onAdShowFail(error, scriptName, adNetworkName)
    }

    /**
     * The call on flag comes first; a flag that is not an s_2 makes the cast throw
     * ClassCastException, and callback.onAdLoadFail is then skipped.
     */
    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        (flag as s_2).V(false)
        callback.onAdLoadFail(error, scriptName, adNetworkName)
    }

    /**
     * true is passed on success, under the same cast rule: the callback is reached only after flag
     * has been handled.
     */
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        (flag as s_2).V(true)
        callback.onAdLoaded(adData, scriptName, adNetworkName)
    }
}
