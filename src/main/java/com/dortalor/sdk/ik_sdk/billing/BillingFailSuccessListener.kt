package com.dortalor.sdk.ik_sdk.billing

import app.listener.BillingResultListener
import com.dortalor.sdk.ik_sdk.startup.launchOnIO

/**
 * Each result is logged synchronously, then sent from owner's scope on IO, so the caller never
 * waits for the sender.
 */
internal class BillingFailSuccessListener(private val owner: BillingHolder) :
    BillingResultListener {
    override fun onBillingFail() {
        owner.logEvent("whenProductPurchased") {
            FAIL
        }
        owner.run {
            scope.launchOnIO {
                BillingFailSender(owner).run()
            }
        }
    }

    override fun onBillingSuccess() {
        owner.logEvent("whenProductPurchased") {
            SUCCESS
        }
        owner.run {
            scope.launchOnIO {
                BillingSuccessSender(owner).run()
            }
        }
    }

    companion object {
        const val FAIL = "onBillingFail"
        const val SUCCESS = "onBillingSuccess"
    }
}
