/*
 * Writes and reads lists of IKSdkBaseDto as strings through SDKDataHolder.instance. Exceptions are
 * caught and become an empty string on write or null on read.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto

class IKSdkBaseDtoConverter {
    /**
     * The out projection accepts a list of any IKSdkBaseDto subtype, but the TypeToken passed to
     * encryptObjectDb names only the base type.
     */
    fun fromList(value: MutableList<out IKSdkBaseDto>?): String {
        return runCatching {
            SDKDataHolder.instance.encryptObjectDb(value, object : TypeToken<MutableList<IKSdkBaseDto>>() {}.getType())
        }.getOrNull() as? String ?: ""
    }

    fun toList(value: String?): MutableList<IKSdkBaseDto>? {
        return runCatching {
            val type = object : TypeToken<MutableList<IKSdkBaseDto>>() {}.getType()
            SDKDataHolder.instance.getObjectDb(value, type) as MutableList<IKSdkBaseDto>
        }.getOrNull()
    }
}
