package com.dortalor.sdk.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils

abstract class InlineBannerAd(
    adNetwork: AdNetwork
) : AdSizeUtils(adNetwork) {

    /**
     * Final, so every subclass reports the same ad type.
     */
    final override val adType: String
        get() = "banner_inline"

    /**
     * The prefix is adType plus an underscore, followed by the network name.
     */
    final override val adKey: String
        get() = "banner_inline_" + networkName
}
