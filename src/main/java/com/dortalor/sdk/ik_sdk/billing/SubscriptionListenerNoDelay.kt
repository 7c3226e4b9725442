/*
 * Routes results the same way as SubscriptionBillingListener but writes no log lines. A success
 * calls onBillingSuccess, and an error calls onBillingFail when the listener is non-null.
 */
package com.dortalor.sdk.ik_sdk.billing

import app.listener.PurchaseListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback

internal class SubscriptionListenerNoDelay(private var callback: PurchaseListener?) :
    PurchaseResultCallback {

    /**
     * The productId and info arguments are ignored here.
     */
    override fun onPurchaseSuccess(info: PurchaseInfo?, productId: String) {
        val core = BillingHolder.core
        core.notifyListener { it?.onBillingSuccess() }
        // the purchase info is not forwarded to the listener
        core.notifyListener { }
    }

    override fun onPurchaseError(productId: String, error: IKSdkBillingErrorCode) {
        // Neither the error code nor the product id is passed on to the listener.
        BillingHolder.core.notifyListener {
            if (it != null) {
                IKBillingError(error)
                it.onBillingFail()
            }
        }
    }
}
