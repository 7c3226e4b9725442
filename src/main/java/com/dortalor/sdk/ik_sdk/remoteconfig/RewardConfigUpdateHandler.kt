/*
 * Handles a Firebase ConfigUpdate. Only when "sdk_data_reward" is among the updated keys does it
 * read that string from remoteConfigLazy, parse it into IKSdkRewardDto through SDKDataHolder, and
 * save it with the repository's saveRewardAction. Any thrown error becomes a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.saveRewardAction
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto

class RewardConfigUpdateHandler(
    private val configUpdate: com.google.firebase.remoteconfig.ConfigUpdate
) {
    suspend fun handle(): kotlin.Result<Unit> = runCatching {
        if (!configUpdate.updatedKeys.contains("sdk_data_reward")) {
            // An update without this key ends with a successful Result and nothing saved.
            return@runCatching
        }

        val value = RemoteConfigManager.remoteConfigLazy.value?.getString("sdk_data_reward")

        val data =
            SDKDataHolder.getObjectSdk<IKSdkRewardDto>(value, IKSdkRewardDto::class.java)

        // A null parse result skips saving without failing the Result.
        if (data != null) {
            // Skip saving when no repository is available
            val currentManager = RemoteConfigManager.repository.value
            if (currentManager != null) {
                currentManager.saveRewardAction(data)
            }
        }

    }
}
