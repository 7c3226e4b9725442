package com.dortalor.sdk.ik_sdk.timer

import app.loading.LoadingDialogFragment
import timing.delayMillis

/**
 * Waits 500 ms, then dismisses the loading dialog.
 */
class ShortDelayTask(private val owner: LoadingDialogFragment) {

    suspend fun run() {
        // Shortest dialog hold here: 500 ms, against 2000 and 3000 ms.
        delayMillis(500L)
        owner.safeDismiss()
    }
}
