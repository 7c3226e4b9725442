/*
 * Turns lists of IKAdUnitDto into a string and back through SDKDataHolder.instance. Writing uses
 * encryptObjectDb and reading uses getObjectDb, and each call is given the same List<IKAdUnitDto>
 * TypeToken.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

class IKAdUnitDtoConverter {
    fun fromList(value: List<IKAdUnitDto>?): String {
        return runCatching {
            // A null from encryptObjectDb and any thrown exception both end up as an empty string.
            SDKDataHolder.instance.encryptObjectDb(value, object : TypeToken<List<IKAdUnitDto>>() {}.getType()) ?: ""
        }.getOrNull() as? String ?: ""
    }

    fun toList(value: String?): List<IKAdUnitDto>? {
        return runCatching {
            val type = object : TypeToken<List<IKAdUnitDto>>() {}.getType()
            SDKDataHolder.instance.getObjectDb(value, type) as List<IKAdUnitDto>
        }.getOrNull()
    }
}
