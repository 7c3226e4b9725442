/*
 * Routes both purchase outcomes to BillingManager with the wrapped, nullable callback attached, so
 * the manager decides how that callback is told; its body matches DelegatingPurchaseCallback.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Hands purchase results to the [BillingManager] together with the wrapped [PurchaseCallback]. */
internal class MultiPurchaseDelegate(
    private val manager: BillingManager,
    private val callback: PurchaseCallback?
) : PurchaseCallback {
    override fun onPurchased(info: PurchaseInfo?) {
        manager.handlePurchaseSuccess(info, callback)
    }

    override fun onPurchaseFailed(error: IKSdkBillingErrorCode) {
        manager.handlePurchaseError(error, callback)
    }
}
