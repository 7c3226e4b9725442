/*
 * Puts the items into ConfigCache.defaultCache with time 0L, only when the cached list is null or
 * empty.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto

suspend fun pairDefault(items: List<IKSdkProdOpenDto>): Result<Unit> = runCatching {
    if (ConfigCache.defaultCache.second.isNullOrEmpty()) {
        ConfigCache.defaultCache = 0L to items
    }
}
