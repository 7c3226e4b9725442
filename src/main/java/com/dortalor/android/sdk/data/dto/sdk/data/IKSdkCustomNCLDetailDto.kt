package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The config of one screen (placement) of the app.
 */
data class IKSdkCustomNCLDetailDto(
    var screenName: String? = null,
    var adFormat: String? = null,
    var enable: Boolean? = null,
    var timeOutClose: Long? = null,
    var timeOutLoad: Long? = null,
)
