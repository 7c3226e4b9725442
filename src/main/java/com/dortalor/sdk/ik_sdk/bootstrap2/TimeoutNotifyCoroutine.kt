/*
 * Forwards a show-timeout event to the listener; nothing happens when it is null.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.InterstitialAdListener

internal class TimeoutNotifyCoroutine(
    private val listener: InterstitialAdListener?,
) {
    suspend fun run() {
        listener?.onAdsShowTimeout()
    }
}
