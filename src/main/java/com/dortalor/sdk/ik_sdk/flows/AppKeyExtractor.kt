/*
 * Returns the trimmed app_key value from the parameter JSON in a mediation ad configuration's
 * server parameters.
 */
package com.dortalor.sdk.ik_sdk.flows

import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal class AppKeyExtractor(
    private val scope: CoroutineScope,
    private val configuration: MediationAdConfiguration
) {
    /**
     * Lấy "app_key" từ parameter trong Bundle
     */
    suspend fun run(): String? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<Map<String, Any>>() {}.type
            val jsonString = configuration.serverParameters.getString("parameter")
            // A missing app_key yields null. Absent or malformed JSON and non-string values throw,
            // and the catch also returns null for them.
            val hashMap = gson.fromJson<Map<String, Any>>(jsonString, type)
            val app_key = hashMap["app_key"] as String?
            app_key?.trim()
        } catch (e: Throwable) {
            null
        }
    }
}
