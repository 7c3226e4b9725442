package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_prod_reward_config: the label and the per-screen details.
 */
data class IKSdkProdRewardDto(
    val idAuto: Int = 0,
    val label: String? = null,
    val data: List<IKSdkProdRewardDetailDto>? = null,
)
