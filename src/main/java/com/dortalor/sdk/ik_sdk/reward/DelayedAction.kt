package com.dortalor.sdk.ik_sdk.reward

import h3.Delay

/**
 * Coroutine that waits one second.
 */
class DelayedAction {

    /**
     * The delay is in milliseconds, so 1_000L suspends the caller one second.
     */
    suspend fun step() {
        Delay.delay(1_000L)

    }
}
