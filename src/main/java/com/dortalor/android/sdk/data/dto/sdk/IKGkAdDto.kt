package com.dortalor.android.sdk.data.dto.sdk

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * The row of ik_sdk_gk: one adapter per format.
 */
data class IKGkAdDto(
    val idAuto: Int = 0,
    val inter: IKAdapterDto? = null,
    val banner: IKAdapterDto? = null,
    val nativeAd: IKAdapterDto? = null,
    val open: IKAdapterDto? = null,
    val reward: IKAdapterDto? = null,
)
