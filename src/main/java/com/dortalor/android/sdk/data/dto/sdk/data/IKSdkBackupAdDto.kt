package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The row of ik_sdk_backup_config: the backup adapter of each format.
 */
data class IKSdkBackupAdDto(
    val idAuto: Int = 0,
    val inter: IKAdapterDto? = null,
    val banner: IKAdapterDto? = null,
    val nativeAd: IKAdapterDto? = null,
    val open: IKAdapterDto? = null,
    val reward: IKAdapterDto? = null,
    val bannerInline: IKAdapterDto? = null,
    val mrec: IKAdapterDto? = null,
    val bannerCollapse: IKAdapterDto? = null,
    val nativeFull: IKAdapterDto? = null,
)
