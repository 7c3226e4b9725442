package com.dortalor.sdk.ik_sdk.ads5

import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** Tells the listener, if any, that the ad failed to show. */
internal class NotifyShowFail(
    private val callback: InterstitialAdListener?,
    private val error: IKAdError
) {
    /**
     * Does nothing when no listener was given.
     */
    fun run() {
        callback?.onAdsShowFail(error)
    }
}
