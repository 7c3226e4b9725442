/*
 * Chains an in-app purchase query into a subscription query. Whichever way the in-app query ends,
 * subscriptions are queried next, and that outcome picks which delegate receives the subscription
 * results; the failure error code is not passed on.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class SubsPurchaseCallback(
    private val manager: BillingManager,
    private val successCallback: MultiPurchaseDelegate,
    private val errorCallback: DelegatingPurchaseCallback,
) : PurchaseCallback {

    override fun onPurchaseFailed(error: IKSdkBillingErrorCode) {
        manager.queryPurchases("subs", manager.subsCache, errorCallback)
    }

    override fun onPurchased(info: PurchaseInfo?) {
        manager.queryPurchases("subs", manager.subsCache, successCallback)
    }
}
