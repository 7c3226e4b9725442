/*
 * Calls onBillingFail on an optional BillingResultListener; with a null listener, notifyListener
 * does nothing.
 */
package com.dortalor.sdk.ik_sdk.billing

import app.listener.BillingResultListener

/**
 * Failure path: [BillingResultListener.onBillingFail].
 */
internal class FailureNotifier(
    private val listener: BillingResultListener?,
) {
    suspend fun notifyListener() {
        listener?.onBillingFail()
    }
}
