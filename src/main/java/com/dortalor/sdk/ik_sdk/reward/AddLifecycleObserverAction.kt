package com.dortalor.sdk.ik_sdk.reward

import androidx.lifecycle.Lifecycle
import app.sdk.SdkDefaults

/**
 * Attaches the cleanup observer to the lifecycle.
 */
class AddLifecycleObserverAction(
    val lifecycle: Lifecycle,
    host: SdkDefaults?,
) {
    var host: SdkDefaults? = null

    fun step() {
        // A new observer is added on each call, and it unregisters itself when the lifecycle is
        // destroyed.
        lifecycle.addObserver(LifecycleCallback(null, lifecycle))
    }
}
