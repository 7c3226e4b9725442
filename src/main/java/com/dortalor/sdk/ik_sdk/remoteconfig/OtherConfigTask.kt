/*
 * Parses the other_config_data string from the Firebase config as a map, hands it to AdCache and
 * stores the raw string in preferences on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.gson.Gson
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object OtherConfigTask {

    /**
     * The outer Result fails only when reading the config throws; parse, cache or write failures
     * land in the inner Result.
     */
    suspend fun load(): Result<Result<Unit>> = runCatching {
        val value = AppConfigHolder.firebaseConfig.value?.getString("other_config_data").orEmpty()
        // The inner result carries failures while applying the config
        runCatching {
            AdCache.setConfigMap(Gson().fromJson(value, HashMap::class.java as Type))
            withContext(Dispatchers.IO) {
                StringPrefWriter("other_config_data", value).write()
            }
        }
    }
}
