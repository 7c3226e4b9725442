package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_banner_inline_config.
 */
class IKSdkBannerInlineDto(idAuto: Int = 0) : IKSdkBaseDto(idAuto)
