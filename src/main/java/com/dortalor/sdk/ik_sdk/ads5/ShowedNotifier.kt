/*
 * Tells the listener the ad was shown; with a null listener it does nothing.
 */
package com.dortalor.sdk.ik_sdk.ads5

import app.listener.InterstitialAdListener

internal class ShowedNotifier(private val listener: InterstitialAdListener?) {

    suspend operator fun invoke() {
        listener?.onAdsShowed()
    }

}
