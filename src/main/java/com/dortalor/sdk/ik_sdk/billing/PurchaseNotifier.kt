package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import app.listener.PurchaseListener

/**
 * Ends a single purchase of [productId] through BillingHolder.core. Success and failure finish it
 * the same way, and only the log text tells them apart.
 */
internal class PurchaseNotifier(
    private val activity: Activity,
    private val productId: String,
    listener: PurchaseListener,
    private val buyMultipleTime: Boolean,
) : PurchaseCallback {
    var listener: PurchaseListener? = null

    override fun onPurchased(info: PurchaseInfo?) {
        BillingHolder.core.onPurchaseFinished(activity, productId, null)
        BillingCore.log("purchase") {
            "productId=" + productId + ", BuyMultipleTime=" + buyMultipleTime + " onPurchasesSuccess"
        }
    }

    override fun onPurchaseFailed(error: IKSdkBillingErrorCode) {
        BillingHolder.core.onPurchaseFinished(activity, productId, null)
        BillingCore.log("purchase") {
            "productId=" + productId + ", BuyMultipleTime=" + buyMultipleTime + " onPurchasesError " + error
        }
    }
}
