/*
 * Checks a Play purchase's signature and, when it is valid, stores the purchase in the
 * subscription or in-app cache and starts the success flow for a registered listener. An invalid
 * signature and any thrown error are reported through the manager with separate codes.
 * BillingManager.finishProcessing is called after either outcome.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class PurchaseVerifier(
    private val purchase: Purchase,
    private val manager: BillingManager
) {
    suspend fun verify() {
        val m = manager
        val transactionData = purchase.originalJson
        val signature = purchase.signature
        try {
            val orderJson = JSONObject(transactionData)
            // A missing productId or malformed JSON throws here and ends in
            // BILLING_ERROR_OTHER_ERROR.
            val productId = orderJson.getString("productId")

            // An empty key fails the signature check; a check that throws counts as invalid.
            val isValid = try {
                !TextUtils.isEmpty(m.publicKey) &&
                    IapPackageCache.verifyPurchase(productId, m.publicKey, transactionData, signature)
            } catch (e: Exception) {
                false
            }

            if (!isValid) {
                m.reportError(IKSdkBillingErrorCode.BILLING_ERROR_INVALID_SIGNATURE, null)
            } else {
                val type = withContext(Dispatchers.Default) { ProductTypeResolver(m, orderJson).resolve() }
                val purchaseInfo = PurchaseInfo(transactionData, signature, type)
                // Any type other than "subs" goes to the in-app cache.
                val cache = if (type == "subs") m.subsCache else m.inAppCache
                cache.refreshVersion()
                cache.scope.launch { PurchaseCacheStore(cache, productId, purchaseInfo)() }
                // Without a listener, the purchase is only cached.
                if (m.listener != null) {
                    m.scope.launch(Dispatchers.Default) {
                        PurchaseSuccessFlow(m, productId, purchaseInfo, null).run()
                    }
                }
            }
        } catch (e: Exception) {
            m.reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
        }
        // Runs after the try, whether verification succeeded, failed or threw.
        BillingManager.finishProcessing(m, null)
    }
}
