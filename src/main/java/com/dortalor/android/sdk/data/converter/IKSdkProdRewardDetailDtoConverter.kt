/*
 * Round-trips lists of IKSdkProdRewardDetailDto through a string using SDKDataHolder.instance,
 * building a new TypeToken on each call.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto

class IKSdkProdRewardDetailDtoConverter {
    fun fromList(value: List<IKSdkProdRewardDetailDto>?): String {
        return runCatching {
            SDKDataHolder.instance.encryptObjectDb(value, object : TypeToken<List<IKSdkProdRewardDetailDto>>() {}.getType())
        }.getOrNull() as? String ?: ""
    }

    fun toList(value: String?): List<IKSdkProdRewardDetailDto>? {
        return runCatching {
            val type = object : TypeToken<List<IKSdkProdRewardDetailDto>>() {}.getType()
            // Whether getObjectDb throws or returns null, the caller gets a null list instead of
            // an exception.
            SDKDataHolder.instance.getObjectDb(value, type) as List<IKSdkProdRewardDetailDto>
        }.getOrNull()
    }
}
