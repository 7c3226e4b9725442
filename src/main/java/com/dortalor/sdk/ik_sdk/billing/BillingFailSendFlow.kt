package com.dortalor.sdk.ik_sdk.billing

class BillingFailSendFlow(private val billingManager: BillingCore) {

    /**
     * Any throwable is swallowed, so onBillingDataSave(false) is skipped when the log fails,
     * and callers never see the error.
     */
    suspend fun run() {
        try {
            billingManager.log("whenProductPurchased") { logMessage() }
            billingManager.listener?.onBillingDataSave(false)
        } catch (e: Throwable) {
        }
        return
    }

    companion object {
        fun logMessage(): String = "onBillingFail send"
    }
}
