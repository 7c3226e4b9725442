/*
 * Turns lifecycle events into two actions: startAction runs on start, and stopAction runs on both
 * stop and destroy, so a stop followed by destroy calls it twice.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Handles callbacks for lifecycle events.
 */
internal class InitCallback(
    val stopAction: () -> Unit,
    val context: Context,
    val startAction: () -> Unit
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        stopAction()
        // Detaches only when the context itself is a LifecycleOwner, and any error from removing
        // the observer is discarded.
        runCatching {
            (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        }
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        startAction()
    }

    override fun onStop(owner: LifecycleOwner) {
        stopAction()
    }
}
