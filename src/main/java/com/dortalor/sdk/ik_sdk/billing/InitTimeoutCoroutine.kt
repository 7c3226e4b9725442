/*
 * After 20 seconds, clears the core's isInProgress flag whether or not initialization has
 * finished.
 */
package com.dortalor.sdk.ik_sdk.billing

import kotlinx.coroutines.delay

internal class InitTimeoutCoroutine {
    suspend fun run() {
        delay(20_000L)
        BillingHolder.core.isInProgress = false
    }
}
