package com.dortalor.sdk.ik_sdk.timer

import app.loading.LoadingDialogFragment
import timing.delayMillis

/**
 * Checks context != null, then waits 2 s and dismisses the loading dialog.
 */
class ContextCheckedDelayTask(private val owner: LoadingDialogFragment) {

    suspend fun run() {
        // Context is checked only before the 2000 ms wait, not after it.
        if (owner.context == null) return
        delayMillis(2000L)
        owner.safeDismiss()
    }
}
