/*
 * Forwards a dismiss event to the listener; a null listener does nothing.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.InterstitialAdListener

internal class SplashDismissCoroutine(
    private val listener: InterstitialAdListener?,
) {
    suspend fun run() {
        listener?.onAdsDismiss()
    }
}
