package com.dortalor.android.sdk.data.dto.sdk

/** Where a loaded ad stands in the waterfall: its network and its load and show priorities. */
data class SDKAdPriorityDto(
    val adNetwork: String = "",
    val adPriority: Int = 0,
    val showPriority: Int = 0,
)
