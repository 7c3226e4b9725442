package com.dortalor.sdk.ik_sdk.ads5

import app.listener.InterstitialAdListener

/** Tells the listener, if any, that showing the ad timed out. */
internal class NotifyShowTimeout(
    private val callback: InterstitialAdListener?
) {
    /**
     * Does nothing when no listener was given.
     */
    fun run() {
        callback?.onAdsShowTimeout()
    }
}
