/*
 * Calls SdkState.initJob.a with null, ignoring failure, then waits 30 seconds and clears
 * SdkState.isPending.
 */
package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.delay

object InitDelayTask {

    suspend fun run() {
        runCatching { SdkState.initJob.a(null) }
        delay(30_000L)
        SdkState.isPending = false
    }
}
