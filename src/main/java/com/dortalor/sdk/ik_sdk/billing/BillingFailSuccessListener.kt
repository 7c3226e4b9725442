/*
 * Receives the billing result, logs it under "whenProductPurchased", then launches the follow-up
 * work with launchOnIo on the holder's scope. Because of this, the callback returns before that
 * work runs. A failure runs BillingFailSendFlow on the core, and a success runs
 * BillingSuccessSender.
 */
package com.dortalor.sdk.ik_sdk.billing

import app.listener.BillingResultListener
import com.dortalor.sdk.ik_sdk.startup.launchOnIo

internal class BillingFailSuccessListener(private val owner: BillingHolder) :
    BillingResultListener {
    override fun onBillingFail() {
        owner.logEvent("whenProductPurchased") {
            FAIL
        }
        owner.run {
            scope.launchOnIo {
                BillingFailSendFlow(owner.core).run()
            }
        }
    }

    override fun onBillingSuccess() {
        owner.logEvent("whenProductPurchased") {
            SUCCESS
        }
        owner.run {
            scope.launchOnIo {
                BillingSuccessSender(owner).run()
            }
        }
    }

    companion object {
        /**
         * These constants are also the logged message for each outcome.
         */
        const val FAIL = "onBillingFail"
        const val SUCCESS = "onBillingSuccess"
    }
}
