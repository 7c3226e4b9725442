/*
 * Suspends the caller for 40 seconds; run does nothing else.
 */
package com.dortalor.sdk.ik_sdk.interstitial

import kotlinx.coroutines.delay

class DelayedRefreshCoroutine(
    private val repository: InterstitialLoader
) {
    suspend fun run() {
        delay(40_000L)
    }
}
