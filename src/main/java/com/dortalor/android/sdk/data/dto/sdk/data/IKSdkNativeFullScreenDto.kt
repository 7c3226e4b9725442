package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_native_fs_config.
 */
class IKSdkNativeFullScreenDto(idAuto: Int = 0) : IKSdkBaseDto(idAuto)
