/*
 * Lifecycle observer that acts only on destroy, where it unregisters itself from the lifecycle it
 * was given and then resets and unlinks the ad session; every other callback does nothing.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ads.AdSession

internal class LifecycleCleanupObserver(

    private val adSession: AdSession,
    private val lifecycle: Lifecycle

) : DefaultLifecycleObserver {


    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}

    // Detaches itself and releases the session once the owner is destroyed.
    override fun onDestroy(owner: LifecycleOwner) {
        // Failures in removing the observer or resetting the session are swallowed, so
        // clearAllLinks below still runs; that last call is not wrapped, so its exceptions
        // propagate.
        runCatching { lifecycle.removeObserver(this) }
        runCatching { adSession.resetBootstrap() }

        adSession.clearAllLinks()
    }
}
