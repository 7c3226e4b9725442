/*
 * Reads the JSON string under the bundle's parameter key and returns its price_point value
 * trimmed, or null.
 */
package com.dortalor.sdk.ik_sdk.flows

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal class PricePointExtractor(
    private val scope: CoroutineScope,
    private val bundle: Bundle
) {
    /**
     * Lấy "price_point" từ parameter trong bundle
     */
    suspend fun run(): String? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<Map<String, Any>>() {}.type
            val jsonString = bundle.getString("parameter")
            val hashMap = gson.fromJson<Map<String, Any>>(jsonString, type)
            // A number-valued price_point fails this cast and, like absent or malformed JSON, ends
            // in the catch as null.
            val price_point = hashMap["price_point"] as String?
            price_point?.trim()
        } catch (e: Throwable) {
            null
        }
    }
}
