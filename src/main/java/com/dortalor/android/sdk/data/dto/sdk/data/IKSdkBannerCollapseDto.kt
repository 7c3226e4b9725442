package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_banner_cl_config.
 */
class IKSdkBannerCollapseDto(idAuto: Int = 0) : IKSdkBaseDto(idAuto)
