/*
 * Maps a List<IKSdkProdOpenDetailDto> to a string through encryptObjectDb and back through
 * getObjectDb, both on SDKDataHolder.instance.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto

class IKSdkProdOpenDetailDtoConverter {
    fun fromList(value: List<IKSdkProdOpenDetailDto>?): String {
        return runCatching {
            // The result is loosely typed, so as? String turns a null, a non-String value or a
            // caught exception into an empty string, and callers never receive null.
            SDKDataHolder.instance.encryptObjectDb(value, object : TypeToken<List<IKSdkProdOpenDetailDto>>() {}.getType())
        }.getOrNull() as? String ?: ""
    }

    fun toList(value: String?): List<IKSdkProdOpenDetailDto>? {
        return runCatching {
            val type = object : TypeToken<List<IKSdkProdOpenDetailDto>>() {}.getType()
            SDKDataHolder.instance.getObjectDb(value, type) as List<IKSdkProdOpenDetailDto>
        }.getOrNull()
    }
}
