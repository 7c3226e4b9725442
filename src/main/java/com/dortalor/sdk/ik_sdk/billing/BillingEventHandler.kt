/*
 * Turns billing events into updates on the shared BillingHolder.core, which covers marking
 * initialization as stored, forwarding to the core's listener, logging and launching background
 * work. Error and history-restore events mark initialization as stored just as a successful init
 * does. A purchase instead launches tracking on IO and records the product on the core. Log text
 * comes from the companion builders, passed as trailing lambdas to log.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.listeners.BillingEventListener
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import com.dortalor.sdk.ik_sdk.startup.launchOnIo
import kotlinx.coroutines.Dispatchers

internal class BillingEventHandler : BillingEventListener {

    override fun onBillingInitialized() {
        BillingHolder.core.apply {
            BillingHolder.setInitStored(initStore, true)
            // The listener call is wrapped in runCatching so that an exception thrown by the app's
            // callback cannot stop the log on the next line.
            runCatching {
                listener?.onBillingInitialized()
            }
            log("initBilling") { getBillingInitializedLog() }
        }
    }

    override fun onBillingError(code: IKSdkBillingErrorCode, throwable: Throwable?) {
        BillingHolder.core.apply {
            scope.launchOnIo {
                ErrorReporter2(code, throwable).report()
            }
            BillingHolder.setInitStored(initStore, true)
            log("initBilling") { getBillingErrorLog(code) }
        }
    }

    override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
        BillingHolder.core.apply {
            log("initBilling") { getProductPurchasedLog(productId) }

            // Tracking runs in its own IO coroutine, so setPurchasedProduct below is called
            // without waiting for that tracking to finish.
            scope.launchOnDispatcher(Dispatchers.IO) {
                PurchaseTrackingCoroutine(productId, purchaseInfo).run()
            }

            setPurchasedProduct(productId)
        }
    }


    override fun onBillingDataSave(save: Boolean) {
        // Nothing to do when billing data is saved
    }

    override fun onPurchaseHistoryRestored() {
        BillingHolder.core.apply {
            scope.launchOnIo {
                PurchaseHistoryRestoreCoroutine().run()
            }
            BillingHolder.setInitStored(initStore, true)
            log("initBilling") { getPurchaseHistoryRestoredLog() }
        }

    }

    companion object {
        fun getBillingInitializedLog(): String {
            return "onBillingInitialized"
        }

        fun getBillingErrorLog(code: IKSdkBillingErrorCode): String {
            return "onBillingError $code"
        }

        fun getProductPurchasedLog(productId: String?): String {
            return "onProductPurchased, productId=$productId"
        }

        fun getPurchaseHistoryRestoredLog(): String {
            return "onPurchaseHistoryRestored"
        }
    }
}
