package com.dortalor.sdk.ik_sdk.timer

import app.loading.LoadingDialogFragment
import timing.delayMillis

/**
 * Waits 3 s, then dismisses the loading dialog.
 */
class DelayedInvokeTask(private val owner: LoadingDialogFragment) {

    suspend fun run() {
        // The dialog stays up 3000 ms after this task starts.
        delayMillis(3000L)
        owner.safeDismiss()
    }
}
