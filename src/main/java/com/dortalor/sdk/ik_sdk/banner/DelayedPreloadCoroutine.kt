/*
 * Suspends for 1000 ms without blocking a thread; cancellation ends it early.
 */
package com.dortalor.sdk.ik_sdk.banner

import kotlinx.coroutines.delay

/**
 * Waits one second.
 */
internal class DelayedPreloadCoroutine {
    suspend fun run() {
        delay(1000L)
    }
}
