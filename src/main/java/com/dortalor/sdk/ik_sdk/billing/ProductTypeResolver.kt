package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWithDefaultReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Resolves a purchase's product type: `subs` when the stored value contains it, else by `autoRenewing`.
 */
internal class ProductTypeResolver(
    /** Source of the lookup key. */
    private val repository: BillingManager,
    /** Raw purchase checked with `has("autoRenewing")`. */
    private val purchaseJson: JSONObject,
) {
    /** @return [BillingClient.ProductType.SUBS] or [BillingClient.ProductType.INAPP]. */
    suspend fun resolve(): String {
        val key = repository.getCacheKey()
        val raw = withContext(Dispatchers.IO) {
            StringPrefWithDefaultReader(key, "").read()
        }
        if (!TextUtils.isEmpty(raw) && raw.contains(BillingClient.ProductType.SUBS)) {
            return BillingClient.ProductType.SUBS
        }
        if (!purchaseJson.has("autoRenewing")) {
            return BillingClient.ProductType.INAPP
        } else {
            return BillingClient.ProductType.SUBS
        }
    }
}
