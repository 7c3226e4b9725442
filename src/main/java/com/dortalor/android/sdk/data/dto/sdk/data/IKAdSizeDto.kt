package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A widget's banner size setting: [adType] is "adaptive", "normal", "manual", "manual_width" or
 * "manual_height"; [width] and [height] are the manual sizes.
 */
data class IKAdSizeDto(
    var adType: String? = null,
    var width: Int? = null,
    var height: Int? = null,
)
