/*
 * Performs the same reward read, parse and save as RewardConfigUpdateHandler, but without checking
 * which keys were updated. Errors are returned as a failed Result instead of being thrown.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.saveRewardAction
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto

internal object RewardDataLoader2 {
    suspend fun load(): Result<Unit> = runCatching {
        val value = RemoteConfigManager.remoteConfigLazy.value?.getString("sdk_data_reward")

        val data =
            SDKDataHolder.getObjectSdk<IKSdkRewardDto>(value, IKSdkRewardDto::class.java)

        // Null data or a missing repository ends the call with a successful Result and nothing
        // saved.
        if (data != null) {
            // Skip saving when no repository is available
            val currentManager = RemoteConfigManager.repository.value
            if (currentManager != null) {
                currentManager.saveRewardAction(data)
            }
        }
    }
}
