package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_prod_inter_config: the label and the per-screen details.
 */
data class IKSdkProdInterDto(
    val idAuto: Int = 0,
    val label: String? = null,
    val data: List<IKSdkProdInterDetailDto>? = null,
)
