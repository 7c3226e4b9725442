/*
 * Loads interstitial settings from a JSON config object into the remote config repository. It
 * first tries a user-specific entry, prod_data_inter_<type>, and stores it only if it parses to a
 * DTO with non-empty data. Otherwise it parses the generic prod_data_inter entry and stores it
 * under the same condition. The outer runCatching swallows any error.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.updateInterstitialOptimization
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.sdk.ik_sdk.prefs.UserPropertyRepository
import com.dortalor.sdk.ik_sdk.startup.fillState
import org.json.JSONObject

class InterDataLoader2(private val config: JSONObject?) {

    suspend operator fun invoke() {
        runCatching {
            val userPropertyType = UserPropertyRepository.readUserPropertyType()
            // A blank type skips straight to the generic entry; for the type "vip" the key is
            // prod_data_inter_vip.
            if (userPropertyType.isNotBlank()) {
                val keyInter = "prod_data_inter_$userPropertyType"
                // An absent key yields null, so the generic fallback below still applies.
                val rawInter = config?.takeIf { it.has(keyInter) }?.getString(keyInter)
                // A parse failure is caught here, so it falls through to the generic entry instead
                // of ending the whole load.
                val configInter = runCatching {
                    SDKDataHolder.getObject(rawInter, IKSdkProdInterDto::class.java)
                }.getOrNull()
                RemoteConfigManager.showConfigLog("getDefaultXml") {
                    describeInterConfig(userPropertyType, configInter)
                }
                if (configInter != null && !configInter.data.isNullOrEmpty()) {
                    RemoteConfigManager.remoteConfigRepository?.updateInterstitialOptimization(configInter)
                    // Returning from runCatching skips the generic fallback.
                    return@runCatching
                }
            }
            // Fall back to the generic interstitial config
            val configInter = SDKDataHolder.getObject(
                config?.getString("prod_data_inter"),
                IKSdkProdInterDto::class.java
            )
            RemoteConfigManager.showConfigLog("getDefaultXml") { describeInterData(configInter) }
            // Null or empty data leaves the stored interstitial settings untouched.
            if (!configInter?.data.isNullOrEmpty() && configInter != null) {
                RemoteConfigManager.remoteConfigRepository?.updateInterstitialOptimization(configInter)
            }
        }
    }

    companion object {
        /**
         * Builds log text only: fillState receives whether the DTO's data list is non-empty.
         */
        @JvmStatic
        fun describeInterConfig(userType: String, interDto: IKSdkProdInterDto?): String =
            "configInter and _$userType =${fillState(interDto?.data?.isNotEmpty() == true)}"

        @JvmStatic
        fun describeInterData(interDto: IKSdkProdInterDto?): String =
            "configInter=${fillState(interDto?.data?.isNotEmpty() == true)}"
    }
}
