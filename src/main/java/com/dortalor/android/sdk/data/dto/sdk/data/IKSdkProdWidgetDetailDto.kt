package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The config of one widget (banner/native) screen of the app.
 */
data class IKSdkProdWidgetDetailDto(
    var screenName: String? = null,
    var adFormat: String? = null,
    var adNetwork: String? = null,
    var enable: Boolean? = null,
    var enableAutoReload: Boolean? = null,
    var adSize: IKAdSizeDto? = null,
    /** False keeps the screen from falling back to the backup ad when its networks fail. */
    var enableBackup: Boolean? = null,
    /** Where a collapsible banner opens from: "top", else the bottom. */
    var collapsePosition: String? = null,
)
