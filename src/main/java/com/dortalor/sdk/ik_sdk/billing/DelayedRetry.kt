package com.dortalor.sdk.ik_sdk.billing

import timing.Delay

internal class DelayedRetry(
    private val owner: BillingManager,
    private val item: BillingInitListenerWrapper
) {
    suspend fun run() {
        Delay.waitFor(owner.delay)
        owner.retry(item)
        // Doubles after each retry, capped at 900000 ms (15 minutes).
        owner.delay = (owner.delay * 2).coerceAtMost(900000L)
    }
}
