package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import app.listener.PurchaseListener

/**
 * Multiple-time counterpart of [PurchaseNotifier]. It finishes the purchase of [productId] the
 * same way on success and failure, logging under the purchaseMultipleTime tag.
 */
internal class PurchaseMultipleNotifier(
    private val activity: Activity,
    private val productId: String,
    listener: PurchaseListener,
) : PurchaseCallback {
    var listener: PurchaseListener? = null

    override fun onPurchased(info: PurchaseInfo?) {
        BillingHolder.core.onPurchaseFinished(activity, productId, null)
        BillingCore.log("purchaseMultipleTime") {
            "productId=" + productId + ", purchaseMultipleTime onPurchasesSuccess"
        }
    }

    override fun onPurchaseFailed(error: IKSdkBillingErrorCode) {
        BillingHolder.core.onPurchaseFinished(activity, productId, null)
        BillingCore.log("purchaseMultipleTime") {
            "productId=" + productId + ", purchaseMultipleTime onPurchasesError " + error
        }
    }
}
