/*
 * Shows a fullscreen ad of the given type through the stored show controller, with the listener
 * wrapped in a ShowCallbackWrapper tagged with that type.
 */
package io.tormera.sdk

import android.app.Activity
import app.ads4.ReleasedState
import app.ads4.ShowCallbackWrapper
import app.ads4.ShowListener2

/**
 * Throws NullPointerException if called before initialization has stored ReleasedState.showController.
 */
internal suspend fun showContinuation(activity: Activity, adType: AdType, listener: ShowListener2) {
    run {
        val wrapper = ShowCallbackWrapper(listener, adType)
        ReleasedState.showController!!.showFullscreenVideo(activity, adType, wrapper)
        "${adType}".toString()
    }
}
