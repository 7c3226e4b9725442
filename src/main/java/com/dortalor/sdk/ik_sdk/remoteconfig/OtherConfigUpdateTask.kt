/*
 * Reapplies other_config_data when a Firebase config update lists that key. It parses the string
 * into the AdCache map and persists the raw string in preferences.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.gson.Gson
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object OtherConfigUpdateTask {

    suspend fun load(update: ConfigUpdate): Result<Unit> = runCatching {
        // An update that does not touch this key returns success without reading anything.
        if ("other_config_data" !in update.updatedKeys) return@runCatching
        val value = AppConfigHolder.firebaseConfig.value?.getString("other_config_data").orEmpty()
        // Failures while applying the config are ignored
        runCatching {
            AdCache.setConfigMap(Gson().fromJson(value, HashMap::class.java as Type))
            withContext(Dispatchers.IO) {
                StringPrefWriter("other_config_data", value).write()
            }
        }
    }
}
