/*
 * When a Firebase config update includes key_cmp_request_enable, stores that key's current boolean
 * value in preferences on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CmpRequestEnableHandler(
    private val update: ConfigUpdate
) {

    suspend fun handle(): Result<Unit> = runCatching {
        if ("key_cmp_request_enable" !in update.updatedKeys) return@runCatching

        val custom = RemoteConfigManager.config.value
        // A null config writes false, which replaces any true stored earlier.
        val beacon = custom?.getBoolean("key_cmp_request_enable") ?: false

        beacon.apply {
            withContext(Dispatchers.IO) { BooleanPrefWriter("cmp_config_request_enable", this@apply).write() }
        }
    }
}
