/*
 * Passes a stored billing error code to the purchase callback's failure method when run.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class BillingErrorReporter(
    private val handler: PurchaseCallback,
    private val errorCode: IKSdkBillingErrorCode
) {
    fun run() {
        handler.onPurchaseFailed(errorCode)
    }
}
