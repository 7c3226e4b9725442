package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The columns every per-format SDK config table shares: how ads load (loadMode, maxQueue), the
 * label, and the adapters of the waterfall.
 */
open class IKSdkBaseDto(var idAuto: Int = 0) {
    var loadMode: String? = null
    var maxQueue: Int? = null
    var label: String? = null
    var adapters: List<IKAdapterDto>? = null
}
