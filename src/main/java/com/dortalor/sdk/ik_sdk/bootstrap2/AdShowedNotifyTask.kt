/*
 * Tells the optional interstitial listener that the ad was shown; a null listener makes this a
 * no-op.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.InterstitialAdListener

class AdShowedNotifyTask(
    private val listener: InterstitialAdListener?,
) {
    fun run() {
        listener?.onAdsShowed()
    }
}
