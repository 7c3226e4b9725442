/*
 * Reduces full ad events to the three dismiss-listener callbacks: a show passes its index to
 * onShowStarted, a failure passes its error to onAdShowFail, and a close calls onAdDismiss.
 * Network, screen, script and UUID are dropped and impressions are ignored. With a null listener,
 * every event does nothing.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

class NullSafeAdListener(
    val listener: AdDismissListener?,
) : AdEventListener2() {

    override fun onAdShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        index: Int,
        adUUID: String,
    ) {
        listener?.onShowStarted(index)
    }

    override fun onAdShowFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError,
    ) {
        listener?.onAdShowFail(error)
    }

    override fun onAdClosed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        listener?.onAdDismiss()
    }

    override fun onAdImpression(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
    }
}
