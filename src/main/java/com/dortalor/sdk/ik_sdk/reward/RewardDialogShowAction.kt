/*
 * Shows the dialog held by a DismissDialogAction passed in as a RetryTask.
 */
package com.dortalor.sdk.ik_sdk.reward

import app.listener.RetryTask
import app.ads.callback.DismissDialogAction

class RewardDialogShowAction(private val dialog: RetryTask) {
    suspend fun invokeSuspend() {
        (dialog as DismissDialogAction).dialog.show()
    }
}
