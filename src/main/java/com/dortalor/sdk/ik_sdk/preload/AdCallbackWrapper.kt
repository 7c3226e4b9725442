/*
 * Sits between an ad request and a ForwardingAdListener and passes each of the five
 * AdEventListener4 callbacks on with unchanged arguments. Only a load success and a show failure
 * also update the shared loading state. They pass true or false to its V method before the
 * listener is called.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

class AdCallbackWrapper(private val loadingState: vm.r_2, private val listener: ForwardingAdListener): AdEventListener4 {
    override  fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        (loadingState as vm.s_2).V(true)
        listener.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override  fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        (loadingState as vm.s_2).V(false)
        listener.onAdShowFail(error, scriptName, adNetworkName)
    }

    override  fun onAdClicked(scriptName: String, adNetworkName: String) {
        listener.onAdClicked(scriptName, adNetworkName)
    }

    override  fun onAdImpression(scriptName: String, adNetworkName: String) {
        listener.onAdImpression(scriptName, adNetworkName)
    }

    /**
     * A load failure leaves the loading state as it was and only forwards the error.
     */
    override  fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        listener.onAdLoadFail(error, scriptName, adNetworkName)
    }
}
