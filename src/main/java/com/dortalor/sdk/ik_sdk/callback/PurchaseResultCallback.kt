package com.dortalor.sdk.ik_sdk.callback

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** The outcome of buying one product: its purchase, or the failure code. */
interface PurchaseResultCallback {
    fun onPurchaseSuccess(info: PurchaseInfo?, productId: String)
    fun onPurchaseError(productId: String, error: IKSdkBillingErrorCode)
}
