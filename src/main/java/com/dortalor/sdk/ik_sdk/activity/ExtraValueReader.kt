/*
 * Looks up the configured extra key in an optional map; a missing map or any thrown exception
 * yields null.
 */
package com.dortalor.sdk.ik_sdk.activity

import com.dortalor.android.sdk.core.SDKDataHolder

internal class ExtraValueReader(private val extras: HashMap<String, String>?) {

    fun read(): String? =
        runCatching {
            extras?.get(SDKDataHolder.FFun.instance.extraValueKey())
        }.getOrNull()
}
