package com.dortalor.sdk.ik_sdk.ads4

import h3.Delay

// Waits delayMs, the ad timers' wait.
internal class DelayedLoadCoroutine(
    private val owner: AdController,
    private val delayMs: Long,
) {
    suspend fun run() {
        // Suspends the calling coroutine for delayMs, the ad timers' wait.
        Delay.delay(delayMs)
    }
}
