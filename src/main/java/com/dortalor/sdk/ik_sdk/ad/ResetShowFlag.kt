/*
 * Clears AdManager.showLock after a 30-second suspend. Cancelling the coroutine during the delay
 * leaves the lock set.
 */
package com.dortalor.sdk.ik_sdk.ad

import kotlinx.coroutines.delay

suspend fun resetShowFlag() {
    delay(30_000L)
    AdManager.showLock.set(false)
}
