/*
 * Requests an APS banner bid sized from the given AppLovin size. The result arrives later through
 * ApsBannerCallback, not as a return value.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.sdk.AppLovinSdkUtils

suspend fun apsBannerRequest(size: AppLovinSdkUtils.Size) {
    if (!AdManager.isApsEnabled()) {
        return
    }
    // A disabled APS, null configs, a missing "aps" entry or a blank banner value all skip the
    // request silently. The lookup runs again below, so the "" fallback is used only if the config
    // changes in between.
    if (
        AdManager.maxConfigs?.find { it.name == "aps" }?.banner?.isNotBlank() == true
    ) {
        // get response from aps
        DTBAdRequest().apply {
            setSizes(
                DTBAdSize(
                    size.width,
                    size.height,
                    AdManager.maxConfigs?.find { it.name == "aps" }?.banner ?: ""
                )
            )
            loadAd(ApsBannerCallback())
        }
    }
}
