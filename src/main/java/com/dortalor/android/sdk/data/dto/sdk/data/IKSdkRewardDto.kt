package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_reward_config.
 */
class IKSdkRewardDto(idAuto: Int = 0) : IKSdkBaseDto(idAuto)
