package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback

/**
 * [PurchaseCallback] that hands [productId] and [listener] back to [repository] on success and on failure.
 *
 * @param productId Target product id.
 */
internal class PurchaseCallbackAdapter(
    private val repository: BillingManager,
    /** Product id passed back to [repository]. */
    private val productId: String,
    /** Result callback passed back to [repository]. */
    private val listener: PurchaseResultCallback?,
) : PurchaseCallback {
    override fun onPurchased(info: PurchaseInfo?) {
        repository.notifyPurchase(productId, listener)
    }

    override fun onPurchaseFailed(error: IKSdkBillingErrorCode) {
        repository.notifyPurchase(productId, listener)
    }
}
