/*
 * Turns purchase outcomes into BillingManager calls: success passes the possibly null PurchaseInfo
 * to handlePurchaseSuccess, failure passes the error code to handlePurchaseError, each with the
 * wrapped callback, which may be null.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Hands purchase results to the [BillingManager] together with the wrapped [PurchaseCallback]. */
internal class DelegatingPurchaseCallback(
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
