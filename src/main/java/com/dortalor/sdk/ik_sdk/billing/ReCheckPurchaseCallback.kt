/*
 * Ends a purchase re-check. Whether restoring succeeds or fails, it logs the outcome under the
 * reCheckIAP tag and calls BillingHolder.core.onReCheckFinished with the same listener and
 * buyMultipleTime flag, so both outcomes continue identically.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import app.listener.BillingResultListener

/** Logs the re-check result and passes the listener back to [BillingHolder]. */
internal class ReCheckPurchaseCallback(
    private val listener: BillingResultListener?,
    private val buyMultipleTime: Boolean
) : PurchaseCallback {
    override fun onPurchased(info: PurchaseInfo?) {
        BillingCore.log("reCheckIAP") { "onPurchasesSuccess" }
        BillingHolder.core.onReCheckFinished(listener, buyMultipleTime)
    }

    override fun onPurchaseFailed(error: IKSdkBillingErrorCode) {
        BillingCore.log("reCheckIAP") { "onPurchasesError " + error }
        BillingHolder.core.onReCheckFinished(listener, buyMultipleTime)
    }
}
