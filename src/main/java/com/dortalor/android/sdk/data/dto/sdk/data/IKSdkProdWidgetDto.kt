package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_prod_widget_config: the label and the per-screen details.
 */
data class IKSdkProdWidgetDto(
    val idAuto: Int = 0,
    val label: String? = null,
    val data: List<IKSdkProdWidgetDetailDto>? = null,
)
