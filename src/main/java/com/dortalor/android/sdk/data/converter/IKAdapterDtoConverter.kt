/*
 * Converts IKAdapterDto values to strings and back through SDKDataHolder.instance, either as an
 * ArrayList or one at a time. Writes return an empty string and reads return null whenever the
 * call throws or yields an unexpected value.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class IKAdapterDtoConverter {

    fun fromList(value: List<IKAdapterDto>? = null): String {
        return runCatching {
            SDKDataHolder.instance.encryptObjectDb(value, object : TypeToken<ArrayList<IKAdapterDto>>() {}.getType())
        }.getOrNull() as? String ?: ""
    }

    fun toList(value: String?): ArrayList<IKAdapterDto>? {
        return runCatching {
            val type = object : TypeToken<ArrayList<IKAdapterDto>>() {}.getType()
            // The cast checks only that the result is an ArrayList, not the types of its elements.
            SDKDataHolder.instance.getObjectDb(value, type) as ArrayList<IKAdapterDto>
        }.getOrNull()
    }

    fun fromObject(value: IKAdapterDto? = null): String {
        return runCatching {
            // A single object needs no TypeToken, because IKAdapterDto::class.java has no generic
            // parameters for erasure to lose.
            SDKDataHolder.instance.encryptObjectDb(value, IKAdapterDto::class.java)
        }.getOrNull() as? String ?: ""
    }

    fun toObject(value: String?): IKAdapterDto? {
        return runCatching {
            SDKDataHolder.instance.getObjectDb(value, IKAdapterDto::class.java) as IKAdapterDto
        }.getOrNull()
    }
}
