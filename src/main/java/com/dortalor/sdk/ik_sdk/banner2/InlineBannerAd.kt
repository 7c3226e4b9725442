package com.dortalor.sdk.ik_sdk.banner2

import text.StringUtils
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils

abstract class InlineBannerAd(
    adNetwork: AdNetwork
) : AdSizeUtils(adNetwork) {

    /**
     * Final, so every subclass reports the same ad type.
     */
    final override fun getAdType(): String {
        return "banner_inline"
    }

    /**
     * The prefix is getAdType plus an underscore, followed by the network name.
     */
    final override fun getScriptName(): String {
        return StringUtils.concat("banner_inline_", getNetworkName())
    }
}
