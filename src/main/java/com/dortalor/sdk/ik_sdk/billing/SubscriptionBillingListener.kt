/*
 * Turns subscription purchase results into calls on the listener held by BillingHolder.core. A
 * success logs the product id and calls onBillingSuccess. An error logs the error code and calls
 * onBillingFail only when the listener is non-null.
 */
package com.dortalor.sdk.ik_sdk.billing

import app.listener.PurchaseListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback

internal class SubscriptionBillingListener(private var callback: PurchaseListener?) :
    PurchaseResultCallback {

    override fun onPurchaseSuccess(info: PurchaseInfo?, productId: String) {
        // Reads the shared core when the callback fires instead of keeping a reference.
        val core = BillingHolder.core
        core.logEvent("subscribe") {
            " onBillingSuccess_ productId=$productId"
        }
        core.notifyListener { it?.onBillingSuccess() }
        // the purchase info is not forwarded to the listener
        core.notifyListener { }
    }

    override fun onPurchaseError(productId: String, error: IKSdkBillingErrorCode) {
        val core = BillingHolder.core
        // Only this log line carries the error code; the listener learns just that the purchase
        // failed.
        core.logEvent("subscribe") {
            " onBillingFail_ $error"
        }
        core.notifyListener {
            if (it != null) {
                IKBillingError(error)
                it.onBillingFail()
            }
        }
    }
}
