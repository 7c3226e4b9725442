/*
 * Parses a JSON object string into a map with Gson, returning an empty map when parsing throws.
 */
package com.dortalor.sdk.ik_sdk.flows

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal class ParamParser(
    private val scope: CoroutineScope,
    private val json: String
) {
    suspend fun run(): Map<String, Any> = try {
        Gson().fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
    } catch (e: Throwable) {
        emptyMap()
    }
}
