/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.dortalor.sdk.ik_sdk.preload

import kotlinx.coroutines.delay

suspend fun delayJob() {
    delay(1000L)
}
