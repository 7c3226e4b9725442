/*
 * Serializes lists of IKSdkCustomNCLDetailDto into a string and parses them back, handing both
 * directions to SDKDataHolder.instance with a matching List TypeToken.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto

class IKSdkCustomNCLConverter {
    fun fromList(value: List<IKSdkCustomNCLDetailDto>?): String {
        return runCatching {
            SDKDataHolder.instance.encryptObjectDb(value, object : TypeToken<List<IKSdkCustomNCLDetailDto>>() {}.getType())
        }.getOrNull() as? String ?: ""
    }

    fun toList(value: String?): List<IKSdkCustomNCLDetailDto>? {
        return runCatching {
            val type = object : TypeToken<List<IKSdkCustomNCLDetailDto>>() {}.getType()
            // Any exception here, including a failed cast of a null or non-list result, is caught
            // by runCatching and returned as a null list.
            SDKDataHolder.instance.getObjectDb(
                value,
                type
            ) as List<IKSdkCustomNCLDetailDto>
        }.getOrNull()
    }
}
