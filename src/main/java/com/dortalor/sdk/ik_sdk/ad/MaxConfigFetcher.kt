/*
 * Reads the stored mediation config string, parses it into an IKMAXConfig list and publishes it in
 * AdManager.maxConfigs. Any exception becomes a failed Result and leaves maxConfigs unchanged.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import com.dortalor.sdk.ik_sdk.prefs.StringPrefReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object MaxConfigFetcher {
    // Reads the stored mediation config on the IO dispatcher and keeps the parsed list.
    suspend fun fetch(): Result<Unit> =
        runCatching {
            val s = withContext(Dispatchers.IO) { StringPrefReader("aws_mediation_config").read() }
            // The anonymous TypeToken carries the generic list type at runtime, and a null result
            // clears maxConfigs.
            val list = SDKDataHolder.getObjectDb(
                s,
                object : TypeToken<MutableList<IKMAXConfig>>() {}.type
            ) as MutableList<IKMAXConfig>?
            AdManager.maxConfigs = list
        }
}
