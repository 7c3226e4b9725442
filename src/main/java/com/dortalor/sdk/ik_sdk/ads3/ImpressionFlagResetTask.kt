/*
 * Sets AdState.contentProvider to false after waiting 30 seconds.
 */
package com.dortalor.sdk.ik_sdk.ads3

import kotlinx.coroutines.delay

internal class ImpressionFlagResetTask(
) {
    suspend fun run() {
        delay(30_000L)
        AdState.contentProvider.set(false)
    }
}
