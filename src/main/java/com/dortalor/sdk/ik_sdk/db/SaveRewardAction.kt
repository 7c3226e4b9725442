/*
 * Replaces the stored reward config. It stamps ConfigCache.rewardCache with the current time,
 * deletes all rows, then inserts dto. The Result carries only the insert outcome, and a null DAO
 * gives success with null.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import kotlinx.coroutines.CoroutineScope

class SaveRewardAction(val dto: IKSdkRewardDto) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit?> {
        runCatching { ConfigCache.rewardCache = Pair(System.currentTimeMillis(), dto) }
        runCatching { RemoteConfigRepository.dao()?.deleteAllSDKReward() }
        return runCatching { RemoteConfigRepository.dao()?.insertSDKReward(dto) }
    }
}
