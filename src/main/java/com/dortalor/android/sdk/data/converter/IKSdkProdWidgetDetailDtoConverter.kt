/*
 * Stores lists of IKSdkProdWidgetDetailDto as strings and restores them through encryptObjectDb
 * and getObjectDb on SDKDataHolder.instance.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

class IKSdkProdWidgetDetailDtoConverter {
    fun fromList(value: List<IKSdkProdWidgetDetailDto>?): String {
        return runCatching {
            // An empty string is the failure value, so callers cannot tell a failed write from a
            // write that produced an empty string.
            SDKDataHolder.instance.encryptObjectDb(value, object : TypeToken<List<IKSdkProdWidgetDetailDto>>() {}.getType())
        }.getOrNull() as? String ?: ""
    }

    fun toList(value: String?): List<IKSdkProdWidgetDetailDto>? {
        return runCatching {
            val type = object : TypeToken<List<IKSdkProdWidgetDetailDto>>() {}.getType()
            SDKDataHolder.instance.getObjectDb(value, type) as List<IKSdkProdWidgetDetailDto>
        }.getOrNull()
    }
}
