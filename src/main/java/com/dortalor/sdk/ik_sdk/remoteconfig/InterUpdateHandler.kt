/*
 * Applies a live Firebase ConfigUpdate to the interstitial settings, reading values from the
 * shared Remote Config instance rather than from JSON. It acts only on keys listed in
 * update.updatedKeys. It prefers prod_data_inter_<type> and falls back to prod_data_inter when the
 * specific key is unchanged, unparseable or empty. It stores only a DTO with non-empty data, and
 * runCatching discards any exception.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.updateInterstitialOptimization
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.sdk.ik_sdk.prefs.UserPropertyRepository
import com.dortalor.sdk.ik_sdk.startup.fillState

class InterUpdateHandler(private val update: ConfigUpdate) {

    suspend operator fun invoke() {
        runCatching {
            val userPropertyType = UserPropertyRepository.readUserPropertyType()
            // For example, with the type "vip" this branch runs only if prod_data_inter_vip is
            // among the updated keys.
            if (userPropertyType.isNotBlank() &&
                "prod_data_inter_$userPropertyType" in update.updatedKeys
            ) {
                val interKey = "prod_data_inter_$userPropertyType"
                val value = RemoteConfigManager.mFireBaseRemoteConfig?.getString(interKey)
                val configInter = runCatching {
                    SDKDataHolder.getObject(value, IKSdkProdInterDto::class.java)
                }.getOrNull()
                RemoteConfigManager.showConfigLog("getDataRemoteConfig") {
                    describeInterConfig(userPropertyType, configInter)
                }
                if (configInter != null && !configInter.data.isNullOrEmpty()) {
                    RemoteConfigManager.remoteConfigRepository?.updateInterstitialOptimization(configInter)
                    return@runCatching
                }
            }
            // An update that leaves the generic key unchanged keeps the stored settings as they
            // were.
            if ("prod_data_inter" !in update.updatedKeys) return@runCatching
            val rawInter = RemoteConfigManager.mFireBaseRemoteConfig
                ?.getString("prod_data_inter")
            // This parse has no runCatching of its own, so a failure here ends the handler through
            // the outer one.
            val configInterDto = SDKDataHolder.getObject(rawInter, IKSdkProdInterDto::class.java)
            if (!configInterDto?.data.isNullOrEmpty() && configInterDto != null) {
                RemoteConfigManager.remoteConfigRepository?.updateInterstitialOptimization(configInterDto)
            }
        }
    }

    companion object {
        @JvmStatic
        fun describeInterConfig(userType: String, interDto: IKSdkProdInterDto?): String =
            "configInter and _$userType =${fillState(interDto?.data?.isNotEmpty() == true)}"
    }
}
