/*
 * Attaches a new cleanup observer to the lifecycle, which unregisters itself and clears the ad
 * session when the owner is destroyed; each invocation adds another observer.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import androidx.lifecycle.Lifecycle
import ads.AdSession

internal class RegisterLifecycleObserverAction(

    private val lifecycle: Lifecycle,
    private val adSession: AdSession
) {

    suspend operator fun invoke(): Unit = run {

        lifecycle.addObserver(LifecycleCleanupObserver(adSession, lifecycle))
    }
}
