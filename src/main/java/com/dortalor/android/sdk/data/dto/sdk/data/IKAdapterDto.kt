package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One ad network's entry in a placement's waterfall, stored as JSON in the config tables.
 */
data class IKAdapterDto(
    var adNetwork: String? = null,
    var showPriority: Int? = null,
    var adData: List<IKAdUnitDto>? = null,
    var enablePreload: Boolean? = null,
    /** The network's app key (FairBid, Tormera), registered before the network's first load. */
    var appKey: String? = null,
    /** True keeps the entry out of a load-and-show (it is only preloaded). */
    var disableLoadAndShow: Boolean? = null,
    /** True when the network is switched on for the placement; an entry without the flag is off. */
    var enable: Boolean = false,
    /** The entry's group in the waterfall ("inter_custom": the interstitial's custom units). */
    var label: String? = null,
)
