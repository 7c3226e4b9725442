/*
 * Shows a held ad by resolving the controller for its network and letting that controller load the
 * display ad into the given listener; if no controller is found, the failure goes to the callback
 * instead.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.ads4.AdHolder
import com.dortalor.sdk.ik_sdk.ads4.AdShowListener2
import model.AdObjectHolder

class AdNetworkShowRunner(
    private val adSource: AdObjectHolder,
    private val scriptName: String,
    private val listener: DisplayAdViewListener,
    private val callback: AdShowListener2
) {
    fun show() {
        val holder = (adSource as? AdHolder)?.payloadOf(adSource)
        // If either as? cast fails (the source is not an AdHolder, or its payload is not an
        // SDKAdPriorityDto), holderDto is null and the code lands in the failure branch.
        val holderDto = holder as? SDKAdPriorityDto
        val adMobController: NativeAdController? =
            when (holderDto?.adNetwork) {
                AdNetwork.AD_MOB.value -> NativeController.adMobController
                AdNetwork.AD_MANAGER.value -> NativeController.adManagerController
                AdNetwork.AD_MAX.value -> NativeController.maxController
                else -> null
            }
        if (adMobController != null) {
            adMobController.loadDisplayAd(NativeController.scope, scriptName, adSource, listener)
        } else {
            // The script name is sent empty and the network as unknown.
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL), "", "unknown")
        }
    }
}
