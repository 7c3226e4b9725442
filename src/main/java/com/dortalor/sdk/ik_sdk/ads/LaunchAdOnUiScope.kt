/*
 * Starts a coroutine on the shared UI scope that runs UiScopeAdLauncher with the given activity
 * and listener; run returns without waiting.
 */
package com.dortalor.sdk.ik_sdk.ads

import android.app.Activity
import kotlinx.coroutines.launch
import app.listener.InterstitialAdListener
import app.ads.AdSdkHolder

internal class LaunchAdOnUiScope(
    private val activity: Activity,
    private val listener: InterstitialAdListener?
) {
    fun run() {
        AdSdkHolder.mUiScope.launch {
            UiScopeAdLauncher(activity, listener).run()
        }
    }
}
