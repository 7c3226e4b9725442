/*
 * Declares the billing callbacks (setup done, an error code with an optional cause, a purchased
 * product, a save flag and restored history), and each implementer must supply all five.
 */
package com.dortalor.sdk.ik_sdk.listeners

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** The billing events BillingManager reports to the SDK. */
interface BillingEventListener {
    fun onBillingInitialized()
    fun onBillingError(code: IKSdkBillingErrorCode, throwable: Throwable?)
    fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?)
    fun onBillingDataSave(save: Boolean)
    fun onPurchaseHistoryRestored()
}
