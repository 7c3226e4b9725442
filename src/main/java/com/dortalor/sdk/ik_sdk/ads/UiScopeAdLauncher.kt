package com.dortalor.sdk.ik_sdk.ads

import android.app.Activity
import kotlinx.coroutines.launch
import app.listener.InterstitialAdListener
import app.ads.AdSdkHolder

/**
 * Carries the activity and listener unchanged into each launcher it starts.
 */
internal class UiScopeAdLauncher(
    private val activity: Activity,
    private val listener: InterstitialAdListener?
) {
    // Launches a new launcher with the same activity and listener on the UI scope.
    fun run() {
        // launch returns at once, so the next launcher runs later on the UI scope rather than
        // inside this call.
        AdSdkHolder.mUiScope.launch {
            UiScopeAdLauncher(activity, listener).run()
        }
    }
}
