package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_custom_ncl_config: the label and the per-screen details.
 */
data class IKSdkCustomNCLDto(
    val idAuto: Int = 0,
    val label: String? = null,
    val data: List<IKSdkCustomNCLDetailDto>? = null,
)
