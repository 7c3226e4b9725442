/*
 * Clears the loading flag after 30 seconds.
 */
package com.dortalor.sdk.ik_sdk.loader

import kotlinx.coroutines.delay

internal class ResetLoadingJob(
    private val manager: AdCacheManager
) {
    suspend fun run() {
        delay(30_000)
        manager.setLoading(false)
    }
}
