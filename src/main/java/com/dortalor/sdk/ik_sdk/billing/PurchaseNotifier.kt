package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import app.listener.PurchaseListener
import kotlinx.coroutines.launch

/**
 * Once the owned purchases are restored, starts the purchase of [productId] on BillingHolder.core's
 * scope. Success and failure of the restore lead on the same way, and only the log text tells them apart.
 */
internal class PurchaseNotifier(
    private val activity: Activity,
    private val productId: String,
    listener: PurchaseListener,
    private val buyMultipleTime: Boolean,
) : PurchaseCallback {
    var listener: PurchaseListener? = null

    override fun onPurchased(info: PurchaseInfo?) {
        BillingHolder.core.scope.launch { PurchaseFlowCoroutine(activity, productId, null).run() }
        BillingCore.log("purchase") {
            "productId=" + productId + ", BuyMultipleTime=" + buyMultipleTime + " onPurchasesSuccess"
        }
    }

    override fun onPurchaseFailed(error: IKSdkBillingErrorCode) {
        BillingHolder.core.scope.launch { PurchaseFlowCoroutine(activity, productId, null).run() }
        BillingCore.log("purchase") {
            "productId=" + productId + ", BuyMultipleTime=" + buyMultipleTime + " onPurchasesError " + error
        }
    }
}
