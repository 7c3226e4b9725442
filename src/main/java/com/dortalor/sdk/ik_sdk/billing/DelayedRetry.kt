/*
 * Waits the current retry delay, reconnects, then doubles the delay up to 900000 ms, so 600000
 * becomes 900000.
 */
package com.dortalor.sdk.ik_sdk.billing

import h3.Delay

internal class DelayedRetry(
    private val owner: BillingManager,
    private val item: BillingInitListenerWrapper?
) {
    suspend fun run() {
        Delay.waitFor(owner.retryDelay)
        owner.startConnection(item)
        owner.retryDelay = (owner.retryDelay * 2).coerceAtMost(900000L)
    }
}
