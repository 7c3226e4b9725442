package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * The events of one full-screen show, each with the network, the screen and the script that gave
 * the ad; every event defaults to nothing.
 */
abstract class AdEventListener2 {
    open fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, index: Int, adUUID: String) {}

    open fun onAdImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {}

    open fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {}

    open fun onAdClosed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {}
}
