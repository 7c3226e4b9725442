package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_open_config.
 */
class IKSdkOpenDto(idAuto: Int = 0) : IKSdkBaseDto(idAuto)
