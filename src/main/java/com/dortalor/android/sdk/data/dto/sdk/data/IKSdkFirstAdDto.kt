package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * How the first (splash) ad is loaded: its format and network, the backup format, and its
 * timeouts in milliseconds.
 */
data class IKSdkFirstAdDto(
    var idAuto: Int = 0,
    var adsFormat: String? = null,
    var adsNetwork: String? = null,
    var backupAdFormat: String? = null,
    var backupAdEnable: Boolean? = null,
    var timeOut: Long? = null,
    var timeExtend: Long? = null,
    var timeReload: Long? = null,
    var timeOutSoon: Long? = null,
    var timeOutWaitLoading: Long? = null,
    var enableTimeOutWaitLoading: Boolean? = null,
    var disableAd: Boolean? = null,
    var disableDataLocal: Boolean? = null,
    var enableBid: Boolean? = null,
)
