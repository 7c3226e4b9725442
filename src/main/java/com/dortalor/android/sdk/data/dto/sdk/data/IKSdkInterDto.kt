package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_inter_config.
 */
class IKSdkInterDto(idAuto: Int = 0) : IKSdkBaseDto(idAuto)
