/*
 * Runs the given RetryTask's execute step from a suspending call.
 */
package com.dortalor.sdk.ik_sdk.reward

import app.listener.RetryTask

class RewardLoaderRunAction(private val loader: RetryTask) {
    suspend fun invokeSuspend() {
        loader.execute()
    }
}
