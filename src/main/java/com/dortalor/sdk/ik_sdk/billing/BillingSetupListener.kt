/*
 * Handles the billing client's connection results. A successful setup resets the retry delay,
 * launches startup once and reports success. A failed setup restarts the connection up to five
 * times using a shared counter, and it reports the error and calls onInitError on every failure,
 * whether or not a retry was started.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BillingSetupListener(
    private val manager: BillingManager,
    private val listener: BillingInitListenerWrapper?,
    private val retryCount: Ref.IntRef,
) : BillingClientStateListener {

    /**
     * Reconnects only if the manager is not already ready, after the retry delay (DelayedRetry
     * doubles it each time), so a service that keeps dropping is not reconnected in a tight loop.
     */
    override fun onBillingServiceDisconnected() {
        if (!manager.isReady()) {
            manager.scope.launch { DelayedRetry(manager, listener).run() }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Resetting to 2000 ms means the backoff for the next disconnect starts again from the
            // base delay.
            manager.retryDelay = 2000L
            if (!manager.isStarted) {
                manager.scope.launch(Dispatchers.Default) {
                    BillingInitCoroutine(manager).run()
                }
            }
            listener?.onInitialized()
        } else {
            with(retryCount) {
                // retryCount is an IntRef passed in from outside, so the count carries across
                // reconnect attempts; once element reaches 5, no further connection is started.
                if (element < 5) {
                    element++
                    manager.startConnection(listener)
                }
                manager.reportError(manager.toErrorCode(billingResult.responseCode), Exception(billingResult.debugMessage))
                listener?.onInitError(IKBillingError(manager.toErrorCode(billingResult.responseCode)))
            }
        }
    }
}
