package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One ad network's entry in a placement's waterfall, stored as JSON in the config tables.
 */
data class IKAdapterDto(
    var adNetwork: String? = null,
    var showPriority: Int? = null,
    var adData: List<IKAdUnitDto>? = null,
    var enablePreload: Boolean? = null,
)
