/*
 * Stores a List<String> as one string and restores it through SDKDataHolder.instance, giving both
 * calls the same TypeToken. A failure gives an empty string when writing and null when reading.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder

class IKListStringConverter {
    fun fromList(value: List<String>?): String {
        return runCatching {
            SDKDataHolder.instance.encryptObjectDb(value, object : TypeToken<List<String>>() {}.getType()) ?: ""
        }.getOrNull() as? String ?: ""
    }

    fun toList(value: String?): List<String>? {
        return runCatching {
            val type = object : TypeToken<List<String>>() {}.getType()
            // A null from getObjectDb fails this non-null cast, so runCatching turns it into a
            // null list.
            SDKDataHolder.instance.getObjectDb(value, type) as List<String>
        }.getOrNull()
    }
}
