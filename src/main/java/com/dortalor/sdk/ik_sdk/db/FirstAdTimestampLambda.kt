/*
 * Records the dto with the current time in ConfigCache.splashCache, but only when no dto is cached
 * there yet.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

suspend fun firstAdTimestamp(dto: IKSdkFirstAdDto): Result<Unit> = runCatching {
    val now = System.currentTimeMillis()
    if (ConfigCache.splashCache.second == null) ConfigCache.splashCache = now to dto
}
