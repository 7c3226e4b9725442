/*
 * Loads the open config from a supplied JSONObject of default values instead of from remote
 * config. It logs whether the config has data, then saves a non-empty result through
 * OpenConfigSaver on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.OpenConfigSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class OpenDataLoader2(
    private val json: JSONObject?,
) {
    suspend fun load(): Result<Unit> = runCatching {
        // JSONObject.getString throws when the key is absent, and runCatching turns that into a
        // failed Result. A null json gives a null raw string instead.
        val raw = json?.getString("prod_data_open")
        val data = SDKDataHolder.sdkJson.getObject(raw, IKSdkProdOpenDto::class.java)
        // Logging comes before the emptiness check, so an empty config is still reported.
        RemoteConfigManager.logDefaults("getDefaultXml") { describeOpenConfig(data) }
        if (data?.data?.isEmpty() == false) {
            RemoteConfigManager.repositoryLazy.value?.let {
                withContext(Dispatchers.IO) { OpenConfigSaver(data).save(this) }
            }
        }
    }

    companion object {
        fun describeOpenConfig(dto: IKSdkProdOpenDto?): String {
            val configData = dto?.data
            val isConfigEmpty = configData.isNullOrEmpty()
            return "configOpen=${fillState(!isConfigEmpty)}"
        }
    }
}
