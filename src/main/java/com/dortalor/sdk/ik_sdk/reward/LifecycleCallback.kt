package com.dortalor.sdk.ik_sdk.reward

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.sdk.SdkDefaults

/**
 * Lifecycle observer that removes itself from the lifecycle
 * when the lifecycle owner is destroyed.
 */
class LifecycleCallback(
    host: SdkDefaults?,
    val lifecycle: Lifecycle,
) : DefaultLifecycleObserver {
    // never assigned, so it stays null
    var host: SdkDefaults? = null

    /**
     * Only onDestroy acts; the other lifecycle callbacks do nothing.
     */
    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {
        try {
            // Unregistering on destroy means the lifecycle stops holding this observer. Any error
            // here is swallowed so the following step still runs.
            this.lifecycle.removeObserver(this)
        } catch (e: Throwable) {
        }
        try {
            SdkDefaults.DEFAULT_MODE
            // the host is never set, so this always fails
            throw NullPointerException()
        } catch (e: Throwable) {
        }
    }
}
