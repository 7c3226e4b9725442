/*
 * Converts lists of IKSdkOpenDto to strings and back through SDKDataHolder.instance.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

class IKSdkOpenDtoConverter {
    fun fromList(value: List<IKSdkOpenDto>?): String {
        return runCatching {
            // There is no inner ?: "" on this call, but a null result still becomes "" through the
            // outer as? String fallback, so the return value is never null.
            SDKDataHolder.instance.encryptObjectDb(value, object : TypeToken<List<IKSdkOpenDto>>() {}.getType())
        }.getOrNull() as? String ?: ""
    }

    fun toList(value: String?): List<IKSdkOpenDto>? {
        return runCatching {
            val type = object : TypeToken<List<IKSdkOpenDto>>() {}.getType()
            SDKDataHolder.instance.getObjectDb(value, type) as List<IKSdkOpenDto>
        }.getOrNull()
    }
}
