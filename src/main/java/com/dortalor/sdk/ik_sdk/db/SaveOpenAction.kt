/*
 * Replaces the stored open config. It stamps ConfigCache.openCache with the current time, deletes
 * all rows, then inserts dto. The Result carries only the insert outcome, and a null DAO gives
 * success with null.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import kotlinx.coroutines.CoroutineScope

class SaveOpenAction(val dto: IKSdkOpenDto) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit?> {
        runCatching { ConfigCache.openCache = Pair(System.currentTimeMillis(), dto) }
        runCatching { RemoteConfigRepository.dao()?.deleteAllSDKOpen() }
        return runCatching { RemoteConfigRepository.dao()?.insertSDKOpen(dto) }
    }
}
