/*
 * Chooses which inter config to store from remote config. A property-specific key is tried first,
 * then the general key, and only a parsed IKSdkProdInterDto with a non-empty data list is handed
 * to InterConfigSaver. Both describeInterConfig overloads build the log text and pass fillState
 * true only when data is non-null and non-empty.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.sdk.ik_sdk.db.InterConfigSaver
import kotlinx.coroutines.coroutineScope
import com.dortalor.sdk.ik_sdk.prefs.UserPropertyRepository
import com.dortalor.sdk.ik_sdk.startup.fillState

object InterConfigLoader {

    @JvmStatic
    fun describeInterConfig(key: String, dto: IKSdkProdInterDto?): String {
        val configData = dto?.data
        val isConfigEmpty = configData.isNullOrEmpty()
        return "configInter and _" + key + " =${fillState(!isConfigEmpty)}"
    }
    @JvmStatic
    fun describeInterConfig(dto: IKSdkProdInterDto?): String {
        val configData = dto?.data
        val isConfigEmpty = configData.isNullOrEmpty()
        return "configInter=${fillState(!isConfigEmpty)}"
    }

    suspend fun load() {
        // The Result of this runCatching is discarded, so an exception from reading the keys,
        // parsing the general key or saving ends load with no error reported.
        runCatching {
            // The config for the user's property type wins; the general config is the fallback.
            val propertyType = UserPropertyRepository.readUserPropertyType()
            if (propertyType.isNotBlank()) {
                val propertyJson =
                    RemoteConfigManager.remoteConfig.getString("prod_data_inter_$propertyType")
                // Parsed in its own runCatching so that malformed property JSON yields null and
                // falls through to the general key instead of ending load.
                val propertyData = runCatching {
                    SDKDataHolder.sdkJson.getObject(propertyJson, IKSdkProdInterDto::class.java)
                }.getOrNull()
                RemoteConfigManager.log("getDataRemoteConfig") {
                    describeInterConfig(propertyType, propertyData)
                }
                if (propertyData?.data?.isNotEmpty() == true) {
                    // The save runs only when repository.value is non-null, and coroutineScope
                    // returns only after any child coroutines that save starts have finished.
                    RemoteConfigManager.repository.value?.let { coroutineScope { InterConfigSaver(propertyData).save(this) } }
                    // Leaving here means the general key is not read once non-empty property data
                    // has been saved.
                    return@runCatching
                }
            }
            val generalJson = RemoteConfigManager.remoteConfig.getString("prod_data_inter")
            val generalData =
                SDKDataHolder.sdkJson.getObject(generalJson, IKSdkProdInterDto::class.java)
            RemoteConfigManager.log("getDataRemoteConfig") { describeInterConfig(generalData) }
            if (generalData?.data?.isNotEmpty() == true) {
                RemoteConfigManager.repository.value?.let { coroutineScope { InterConfigSaver(generalData).save(this) } }
            }
        }
    }
}
