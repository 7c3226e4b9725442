/*
 * Parses the prod_data_reward entry of the current remote config into a reward DTO and saves it
 * through the repository on the IO dispatcher; exceptions come back as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.saveProdRewardConfig
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ProdRewardFetcher {

    suspend fun fetch(): Result<Unit> = runCatching {
        val rewardConfigJson = RemoteConfigManager.config.value?.getString("prod_data_reward")
        val rawRewardConfig = SDKDataHolder.getObject(rewardConfigJson, IKSdkProdRewardDto::class.java)

        // A null DTO or empty data saves nothing and leaves what is stored.
        if (rawRewardConfig?.data?.isNotEmpty() == true && rawRewardConfig != null) {
            val repo = RemoteConfigManager.repository.value ?: return@runCatching
            withContext(Dispatchers.IO) { repo.saveProdRewardConfig(this, rawRewardConfig) }
        }
    }
}
