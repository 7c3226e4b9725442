package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.prefs.saveBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchCmpRequest(): Result<Unit> = runCatching {
    // With no remote config, false is saved and overwrites any earlier value.
    val cmpRequestEnable = AppConfigHolder.remoteConfig?.getBoolean(
        "key_cmp_request_enable"
    ) ?: false

    withContext(Dispatchers.IO) { saveBoolean("cmp_config_request_enable", cmpRequestEnable) }
    Unit
}
