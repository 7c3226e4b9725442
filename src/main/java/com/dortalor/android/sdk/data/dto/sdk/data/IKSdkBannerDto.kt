package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_banner_config.
 */
class IKSdkBannerDto(idAuto: Int = 0) : IKSdkBaseDto(idAuto)
