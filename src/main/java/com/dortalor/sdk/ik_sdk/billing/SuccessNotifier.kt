/*
 * Calls onBillingSuccess on an optional BillingResultListener; with a null listener,
 * notifyListener does nothing.
 */
package com.dortalor.sdk.ik_sdk.billing

import app.listener.BillingResultListener

/**
 * Success path: [BillingResultListener.onBillingSuccess].
 */
internal class SuccessNotifier(
    private val listener: BillingResultListener?,
) {
    suspend fun notifyListener() {
        listener?.onBillingSuccess()
    }
}
