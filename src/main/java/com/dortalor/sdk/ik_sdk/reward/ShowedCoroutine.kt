/*
 * Suspends until the given RetryTask's execute call returns.
 */
package com.dortalor.sdk.ik_sdk.reward

import app.listener.RetryTask

internal class ShowedCoroutine(private val loader: RetryTask) {
    suspend fun run() {
        loader.execute()
    }
}
