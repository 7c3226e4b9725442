/*
 * Prepares a subscription change from one product to another, then runs the product query for the
 * new one. run stores the target id on the shared manager. It checks subscription-update support
 * only when an existing product is being replaced, and reports BILLING_UPGRADE_NOT_VALID if that
 * support is missing. Otherwise it runs SubsProductQuery on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.listener.PurchaseListener

internal class SubscriptionUpgradeCheck(
    private val activity: Activity,
    private val oldProductId: String,
    private val newProductId: String
) {
    private var pendingRequest: PurchaseListener? = null

    suspend fun run() {
        val billingManager = BillingHolder.core.manager ?: return
        val listener = SubscriptionListenerNoDelay(null)
        val targetNewId = newProductId

        // This is set before the support check, so it stays set even when run returns with an
        // error.
        billingManager.pendingUpgradeId = targetNewId

        if (oldProductId.isNotBlank() && !billingManager.subscriptionsSupported) {
            if (billingManager.isReady()) {
                // The answer is cached on the manager, so once it is true later calls skip this
                // query; if the client isn't ready, the flag stays false and the error below is
                // reported.
                val response = billingManager.billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE)
                billingManager.subscriptionsSupported = (response?.responseCode == BillingClient.BillingResponseCode.OK)
            }

            if (!billingManager.subscriptionsSupported) {
                listener.onPurchaseError(targetNewId, IKSdkBillingErrorCode.BILLING_UPGRADE_NOT_VALID)
                return
            }
        }

        withContext(Dispatchers.IO) {
            SubsProductQuery(billingManager, targetNewId, listener, activity, oldProductId)()
        }
    }
}
