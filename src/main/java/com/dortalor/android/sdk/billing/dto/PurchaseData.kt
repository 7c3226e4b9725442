/*
 * Reads a purchase's fields from its JSON and turns missing or empty strings into null.
 */
package com.dortalor.android.sdk.billing.dto

import org.json.JSONObject

/** The fields of a purchase's original JSON that the SDK reads. */
class PurchaseData(json: JSONObject) {
    val orderId: String? = json.optString("orderId").ifEmpty { null }
    val packageName: String? = json.optString("packageName").ifEmpty { null }
    val productId: String? = json.optString("productId").ifEmpty { null }
    /**
     * optLong gives 0 when the key is missing.
     */
    val purchaseTime: Long = json.optLong("purchaseTime")
    /**
     * Falls back to the "token" key when "purchaseToken" is missing or empty, and is null when
     * both are.
     */
    val purchaseToken: String? =
        json.optString("purchaseToken").ifEmpty { json.optString("token") }.ifEmpty { null }
    val autoRenewing: Boolean = json.optBoolean("autoRenewing")
}
