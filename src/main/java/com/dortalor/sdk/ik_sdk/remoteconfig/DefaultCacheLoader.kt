/*
 * Reads a cached list of default entries through SDKDataHolder.getObjectSdk with a type token,
 * logs whether any were found, and inserts a non-empty list into the repository held by
 * RemoteConfigManager when one is present.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.core.firebase.DefaultXmlCustomCacheTypeToken
import com.dortalor.sdk.ik_sdk.startup.formatLogValue
import java.lang.reflect.Type

internal object DefaultCacheLoader {
    suspend fun load() {
        var cacheDtoList: List<CacheDto?> = ArrayList()
        try {
            val type: Type = DefaultXmlCustomCacheTypeToken().getType()
            // A null result falls back to an empty list. A result that is not an ArrayList throws
            // ClassCastException, which the catch below absorbs, so the list stays empty in both
            // cases.
            cacheDtoList = SDKDataHolder.getObjectSdk(
                "".trim(),
                type
            ) as ArrayList<CacheDto?>? ?: ArrayList()
        } catch (e: Throwable) {
            // Keep the empty list when the data cannot be parsed
        }

        RemoteConfigManager.log("getDefaultXmlCustomCache") {
            "listOpenDefaultDto " + formatLogValue(!cacheDtoList.isEmpty())
        }
        // Save database
        if (cacheDtoList.isEmpty()) {
            // An empty list returns before the repository is read, so nothing is inserted.
            return
        }
        // Skip saving when no repository is available
        val currentManager = RemoteConfigManager.repository.value
        if (currentManager != null) {
            currentManager.insertDefaultCacheList(cacheDtoList)
        }
    }
}
