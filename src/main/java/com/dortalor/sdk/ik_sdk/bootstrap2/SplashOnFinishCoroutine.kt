/*
 * Ends the splash wait by logging onFinish and finishing the splash only if shownFlag was still
 * false. An earlier finish through the same flag therefore blocks it.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import android.app.Activity
import app.listener.InterstitialAdListener
import java.util.concurrent.atomic.AtomicBoolean

internal class SplashOnFinishCoroutine(
    private val shownFlag: AtomicBoolean,
    private val activity: Activity,
    private val callback: InterstitialAdListener,
) {
    suspend fun run() {
        AdManager2.logShow("showSplashScreenAd") { logOnFinish() }
        if (shownFlag.compareAndSet(false, true)) {
            AdManager2.finishSplash(activity, callback, false)
        }
    }

    private fun logOnFinish() = "onFinish"
}
