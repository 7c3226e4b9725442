/*
 * Reads the other config string, logs whether it is filled, then sets it as the ad cache's config
 * map and persists it to a string preference.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.gson.Gson
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun loadOtherConfig(otherConfig: JSONObject?): Result<Result<Unit>> = runCatching {
    // A null object gives an empty string, but a missing key makes getString throw and fails the
    // outer Result.
    val other_config_data = otherConfig?.getString("other_config_data") ?: ""
    AdLogger.debug("IKRemoteDataManager_") {
       buildString {
           append("getDefaultXml_ otherConfigData=")
           append(fillState(other_config_data.isNotEmpty()))
       }
    }
    // parsing and storing failures are reported in the inner result
    runCatching {
        AdCache.setConfigMap(
            Gson().fromJson(
                other_config_data,
                HashMap::class.java
            )
        )
        // This runs only after setConfigMap has returned normally.
        withContext(Dispatchers.IO) { StringPrefWriter("other_config_data", other_config_data).write() }
        Unit
    }
}
