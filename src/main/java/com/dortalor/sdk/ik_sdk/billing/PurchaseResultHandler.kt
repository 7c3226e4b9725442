/*
 * Implements PurchaseResultCallback by logging each outcome under the "purchase" tag, then handing
 * listener calls to BillingHolder.instance.dispatch. Success reaches onBillingSuccess and failure
 * reaches onBillingFail; with a null callback, only the log line is written.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback
import app.listener.PurchaseListener

/**
 * Logs purchase results and routes them back to the outer [callback].
 */
internal class PurchaseResultHandler(
    /** Outer [PurchaseListener]. */
    private val callback: PurchaseListener?,
) : PurchaseResultCallback {
    override fun onPurchaseSuccess(info: PurchaseInfo?, productId: String) {
        BillingCore.logEvent("purchase") { "handlePurchase onBillingSuccess_ productId=$productId" }
        // The listener call is passed to dispatch rather than invoked here; a null callback makes
        // the block a no-op.
        BillingHolder.instance.dispatch { callback?.onBillingSuccess() }
        // Dispatched with nothing to deliver.
        BillingHolder.instance.dispatch { }
    }

    override fun onPurchaseError(productId: String, error: IKSdkBillingErrorCode) {
        BillingCore.logEvent("purchase") { "handlePurchase onBillingFail_ $error" }
        BillingHolder.instance.dispatch {
            callback?.let {
                IKBillingError(error)
                it.onBillingFail()
            }
        }
    }
}
