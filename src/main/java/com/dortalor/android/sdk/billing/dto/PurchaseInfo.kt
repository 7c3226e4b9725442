package com.dortalor.android.sdk.billing.dto

import org.json.JSONObject

/**
 * A verified purchase: the purchase's original JSON ([responseData]), its signature and its product
 * type ("inapp" or "subs").
 */
class PurchaseInfo(val responseData: String?, val signature: String?, val productType: String?) {
    val purchaseData: PurchaseData? =
        runCatching { PurchaseData(JSONObject(responseData ?: "")) }.getOrNull()
}
