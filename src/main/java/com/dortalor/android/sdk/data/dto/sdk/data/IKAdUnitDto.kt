package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One ad unit of an adapter: its priority in the waterfall, how many of its ads the cache keeps,
 * and its label ("preload" marks the unit that a single preload takes).
 */
data class IKAdUnitDto(
    var adUnitId: String? = null,
    var adPriority: Int? = null,
    var cacheSize: Int? = null,
    var label: String? = null,
)
