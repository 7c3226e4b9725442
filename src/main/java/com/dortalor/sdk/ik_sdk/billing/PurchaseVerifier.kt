package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.startup.DispatchedBlockRunner
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import scopes.LaunchContext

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
            val productId = orderJson.getString("productId")

            // An empty key skips the signature check; a check that throws counts as invalid.
            val isValid = try {
                TextUtils.isEmpty(m.publicKey) ||
                    IapPackageCache.verifyPurchase(productId, m.publicKey, transactionData, signature)
            } catch (e: Exception) {
                false
            }

            if (!isValid) {
                m.notifyError(IKSdkBillingErrorCode.BILLING_ERROR_INVALID_SIGNATURE, null)
            } else {
                val type = withContext(Dispatchers.Default, ProductTypeResolver(m, orderJson, null))
                val purchaseInfo = PurchaseInfo(transactionData, signature, type)
                val cache = if (type == "subs") m.subsCache else m.inAppCache
                cache.refreshVersion()
                cache.scope.launch(
                    LaunchContext.create(),
                    block = ScopedBlockRunner(AddPurchaseTask(cache, productId, purchaseInfo, null), null)
                )
                if (m.callback != null) {
                    m.scope.launch(
                        LaunchContext.create() + Dispatchers.Default,
                        block = DispatchedBlockRunner(
                            PurchaseSuccessFlow(m, productId, purchaseInfo, null, null),
                            null
                        )
                    )
                }
            }
        } catch (e: Exception) {
            m.notifyError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
        }
        BillingManager.finishProcessing(m, null)
    }
}
