/*
 * Waits thirty seconds, then clears the owner's loading flag through setLoading(false).
 */
package com.dortalor.sdk.ik_sdk.loader

import kotlinx.coroutines.delay

internal class DelayedResetLambda(
    private val owner: AdCacheManager,
) {
    suspend fun resetAfterDelay() {
        delay(30L * 1000L)
        owner.setLoading(false)
    }
}
