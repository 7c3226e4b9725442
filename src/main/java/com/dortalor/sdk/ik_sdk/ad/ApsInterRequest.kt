/*
 * Requests an APS interstitial bid, whose result arrives later through ApsInterCallback.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize.DTBInterstitialAdSize

suspend fun apsInterRequest() {
    if (!AdManager.isApsEnabled()) {
        return
    }
    // A disabled APS, null configs, a missing "aps" entry or a blank inter value all return
    // without a request.
    if (
        AdManager.maxConfigs?.find { it.name == "aps" }?.inter?.isNotBlank() == true
    ) {
        // get response from aps
        DTBAdRequest().apply {
            setSizes(
                DTBInterstitialAdSize(
                    AdManager.maxConfigs?.find { it.name == "aps" }?.inter ?: ""
                )
            )
            loadAd(ApsInterCallback())
        }
    }
}
