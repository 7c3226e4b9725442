/*
 * Logs the send, then tells the holder's listener that billing data was saved; runCatching
 * swallows any exception.
 */
package com.dortalor.sdk.ik_sdk.billing

internal class BillingSuccessSender(private val owner: BillingHolder) {
    fun run() {
        kotlin.runCatching {
            owner.logEvent("whenProductPurchased") {
                "onBillingSuccess send"
            }
            owner.listener?.onBillingDataSave(true)
        }
    }
}
