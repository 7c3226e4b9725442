package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One ad unit of an adapter and its priority.
 */
data class IKAdUnitDto(
    var adUnitId: String? = null,
    var priority: Int? = null,
)
