package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The cached ad config ("cache_config"): after how many seconds the fetched config counts as old,
 * and whether it is fetched again at once.
 */
data class CacheConfigDto(
    var cacheTime: Long = 0L,
    var forgeUpdate: Boolean = false,
)
