/*
 * Handles a real-time update for the reward config. When prod_data_reward is among the updated
 * keys, it re-reads that value, parses it to IKSdkProdRewardDto and saves a non-empty list with
 * saveProdRewardConfig on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.saveProdRewardConfig
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RewardConfigUpdateHandler2(private val update: ConfigUpdate) {
    suspend fun handle(): Result<Unit> = runCatching {
        // Updates that do not touch this key return a successful Result without reading anything.
        if ("prod_data_reward" in update.updatedKeys) {
            val rc = RemoteConfigManager.remoteConfigLazy.value
            val raw = rc?.getString("prod_data_reward")
            val data = SDKDataHolder.sdkJson.getObject(raw, IKSdkProdRewardDto::class.java)
            if (data?.data?.isEmpty() == false) {
                RemoteConfigManager.repositoryLazy.value?.let {
                    withContext(Dispatchers.IO) { RemoteConfigRepository.saveProdRewardConfig(this, data) }
                }
            }
        }
    }
}
