/*
 * Fills the reward config from a JSONObject of defaults. The prod_data_reward string is parsed and
 * its state is logged under getDefaultXml. A non-empty list is then saved on the IO dispatcher
 * when the repository is present.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.saveProdRewardConfig
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class RewardDataLoader3(
    private val json: JSONObject?,
) {
    suspend fun load(): Result<Unit> = runCatching {
        // A missing key makes getString throw, and the surrounding runCatching returns that as a
        // failure before anything is logged or saved.
        val raw = json?.getString("prod_data_reward")
        val data = SDKDataHolder.sdkJson.getObject(raw, IKSdkProdRewardDto::class.java)
        RemoteConfigManager.logDefaults("getDefaultXml") { describeRewardConfig(data) }
        if (data?.data?.isEmpty() == false) {
            RemoteConfigManager.repositoryLazy.value?.let {
                withContext(Dispatchers.IO) { RemoteConfigRepository.saveProdRewardConfig(this, data) }
            }
        }
    }

    companion object {
        fun describeRewardConfig(dto: IKSdkProdRewardDto?): String {
            val configData = dto?.data
            val isConfigEmpty = configData.isNullOrEmpty()
            // fillState receives true only when the DTO and its data list are non-null and
            // non-empty.
            return "configReward=${fillState(!isConfigEmpty)}"
        }
    }
}
