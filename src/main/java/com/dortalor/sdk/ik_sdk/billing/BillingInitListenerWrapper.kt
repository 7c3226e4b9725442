/*
 * Wraps an init listener so that each init outcome first clears the core's isInProgress flag, then
 * notifies the wrapped listener and the core's own initListener, then logs.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import app.listener.InitListener2

internal class BillingInitListenerWrapper(
    private val listener: InitListener2?
) : InitListener2 {
    override fun onInitialized() {
        BillingHolder.core.apply {
            isInProgress = false
            // The qualified this is needed because inside apply a bare listener would resolve to
            // the core's listener, not this wrapper's field.
            this@BillingInitListenerWrapper.listener?.onInitialized()
            initListener?.onInitialized()
            log("initBilling") { getInitializedLog() }
        }
    }

    override fun onInitError(error: IKBillingError) {
        BillingHolder.core.apply {
            isInProgress = false
            this@BillingInitListenerWrapper.listener?.onInitError(error)
            initListener?.onInitError(error)
            log("initBilling") { getInitErrorLog(error) }
        }
    }

    companion object {
        fun getInitializedLog(): String {
            return "onInitialized"
        }

        fun getInitErrorLog(e: IKBillingError): String {
            return "onInitError $e"
        }
    }
}
