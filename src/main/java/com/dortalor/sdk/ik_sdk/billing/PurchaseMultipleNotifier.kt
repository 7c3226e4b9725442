package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import app.listener.PurchaseListener
import kotlinx.coroutines.launch

/**
 * Multiple-time counterpart of [PurchaseNotifier]. It starts the purchase of [productId] the
 * same way on success and failure of the restore, logging under the purchaseMultipleTime tag.
 */
internal class PurchaseMultipleNotifier(
    private val activity: Activity,
    private val productId: String,
    listener: PurchaseListener,
) : PurchaseCallback {
    var listener: PurchaseListener? = null

    override fun onPurchased(info: PurchaseInfo?) {
        BillingHolder.core.scope.launch { PurchaseFlowCoroutine(activity, productId, null).run() }
        BillingCore.log("purchaseMultipleTime") {
            "productId=" + productId + ", purchaseMultipleTime onPurchasesSuccess"
        }
    }

    override fun onPurchaseFailed(error: IKSdkBillingErrorCode) {
        BillingHolder.core.scope.launch { PurchaseFlowCoroutine(activity, productId, null).run() }
        BillingCore.log("purchaseMultipleTime") {
            "productId=" + productId + ", purchaseMultipleTime onPurchasesError " + error
        }
    }
}
