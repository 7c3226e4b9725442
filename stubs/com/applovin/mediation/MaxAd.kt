// Stand-in for AppLovin MAX's MaxAd (not served by any registry): a loaded ad's unit, network and
// revenue, as the revenue trackers read them.
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
    val networkName: String?
    val revenue: Double

    /** The native assets of a native ad; none for the stand-in's placeholders. */
    val nativeAd: com.applovin.mediation.nativeAds.MaxNativeAd? get() = null
}

/** The stand-in's one kind of ad: a placeholder of [adUnitId] that earns nothing. */
internal class PlaceholderMaxAd(override val adUnitId: String) : MaxAd {
    override val networkName: String? get() = "placeholder"
    override val revenue: Double get() = 0.0
}
