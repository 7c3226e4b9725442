/*
 * Copies the CMP request flag from remote config into a boolean preference on the IO dispatcher;
 * without a loaded config it writes false.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchCmpRequest(): Result<Unit> = runCatching {
    val cmpRequestEnable = AppConfigHolder.remoteConfig.value?.getBoolean(
        "key_cmp_request_enable"
    ) ?: false

    withContext(Dispatchers.IO) { BooleanPrefWriter("cmp_config_request_enable", cmpRequestEnable).write() }
    Unit
}
