package com.dortalor.sdk.ik_sdk.reward

import h3.Delay

/**
 * Coroutine that waits one second.
 */
class RetryDelayAction {

    suspend fun step() {
        // The delay is in milliseconds, so 1_000L suspends the caller one second.
        Delay.delay(1_000L)
    }
}
