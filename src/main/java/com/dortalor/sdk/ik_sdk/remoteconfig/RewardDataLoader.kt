/*
 * Reads the rewarded ad configuration from a supplied JSON object, logs whether it parsed, and
 * persists it through SaveRewardAction on the IO dispatcher when a repository exists. Errors come
 * back as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.sdk.ik_sdk.db.SaveRewardAction
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class RewardDataLoader(private val data: JSONObject?) {
    suspend operator fun CoroutineScope.invoke(): Result<Unit> = runCatching {
        // ad reward dto
        val adDtoStr = data?.getString("sdk_data_reward")
        SDKDataHolder.getObjectSdk(adDtoStr, IKSdkRewardDto::class.java)
            .also {
                // Logged before the repository check, so an absent DTO is reported as well.
                AppConfigHolder.logDefault("getDefaultXml") { describeRewardDto(it) }
            }
            ?.takeIf { AppConfigHolder.repository.value != null }
            ?.let {
                withContext(Dispatchers.IO) {
                    SaveRewardAction(it)(this)
                }
            }
    }

    companion object {
        fun describeRewardDto(dto: IKSdkRewardDto?): String {
            return "sdkReward=" + fillState(dto != null)
        }
    }
}
