package com.dortalor.sdk.ik_sdk.reward

import h3.Delay

/**
 * Simple delay coroutine that waits one second.
 */
class PauseDelayAction {

    suspend fun step() {
        // The delay is in milliseconds, so 1_000L suspends the caller one second.
        Delay.delay(1_000L)
    }
}
