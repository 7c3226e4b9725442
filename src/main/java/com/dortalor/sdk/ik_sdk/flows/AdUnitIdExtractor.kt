/*
 * Reads the JSON string under the bundle's parameter key and returns its unit_id value trimmed.
 */
package com.dortalor.sdk.ik_sdk.flows

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal class AdUnitIdExtractor(
    private val scope: CoroutineScope,
    private val bundle: Bundle
) {
    /**
     * Lấy "unit_id" từ parameter trong bundle
     */
    suspend fun run(): String? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<Map<String, Any>>() {}.type
            val jsonString = bundle.getString("parameter")
            // A missing or malformed parameter, or a non-string unit_id, throws here or on the
            // cast, and the catch turns it into null.
            val hashMap = gson.fromJson<Map<String, Any>>(jsonString, type)
            val unit_id = hashMap["unit_id"] as String?
            unit_id?.trim()
        } catch (e: Throwable) {

            null
        }
    }
}
