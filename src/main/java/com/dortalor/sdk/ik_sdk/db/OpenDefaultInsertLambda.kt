/*
 * Caches the items with the current time, then deletes every default open row on the IO dispatcher
 * and inserts the items. Only the insert's failure is returned; a throwing delete reaches the
 * caller.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openDefaultInsert(
    items: List<IKSdkDataOpLocalDto>
): Result<Unit?> {
    runCatching {
        ConfigCache.defaultCache = System.currentTimeMillis() to items
    }
    withContext(Dispatchers.IO) {
        RemoteConfigRepository.dao()?.deleteAllDefaultOpen()
    }
    return runCatching {
        RemoteConfigRepository.dao()?.insertAllOpenDefault(items)
    }
}
