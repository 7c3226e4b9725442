package com.dortalor.sdk.ik_sdk.activity

import com.dortalor.android.sdk.core.SDKDataHolder

internal class DescriptionExtraReader(private val extras: HashMap<String, String>?) {

    /**
     * Null when extras are null, no usable key is found, or the lookup throws.
     */
    fun read(): String? =
        runCatching {
            val source = extras ?: return@runCatching null
            val value = source[SDKDataHolder.FFun.instance.descriptionKey()].orEmpty()
            // Falls back to the fixed extra key when the configured one is blank
            value.ifBlank { source["ikn_des"] }
        }.getOrNull()
}
