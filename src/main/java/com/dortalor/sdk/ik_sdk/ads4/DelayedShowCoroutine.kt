package com.dortalor.sdk.ik_sdk.ads4

// Gọi awaitDelay(delayMs) của owner.
internal class DelayedShowCoroutine(
    private val owner: AdController,
    private val delayMs: Long,
) {
    suspend fun run() {
        // Suspends the calling coroutine for as long as owner.awaitDelay takes.
        owner.awaitDelay(delayMs)
    }
}
