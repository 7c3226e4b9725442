package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_mrec_config.
 */
class IKSdkMRECDto(idAuto: Int = 0) : IKSdkBaseDto(idAuto)
