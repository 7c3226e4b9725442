/*
 * Adapts AdEventListener4 callbacks to an AdShowListener4 host for the collapsible banner show
 * path. Loaded, load-fail, click and dismiss events are passed through unchanged.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.ads4.AdShowListener4
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.startup.AdLogger

/**
 * Passes AdEventListener4 events on to host. Show failures go through
 * AdController.handleShowFail with key and dto (when there is one) rather than straight to host.
 */
class CollapseAdCallback(
    private val host: AdShowListener4,
    private val key: String,
    private val dto: IKSdkProdWidgetDetailDto?,
) : AdEventListener4 {
    /**
     * Logs the ready event, then forwards the loaded ad with the same script and network names.
     */
    override fun onAdLoaded(
        adData: IKSdkBaseLoadedAd,
        scriptName: String,
        adNetworkName: String
    ) {
        AdLogger.log("IKBannerCollapseC") { "showAdsCollapse_ onAdReady" }
        host.onAdLoaded(adData, scriptName, adNetworkName)
    }

    /**
     * On the dto route, handleShowFail gets only the key, dto, error and host, so scriptName and
     * adNetworkName from the event are not passed on. Without a dto, they reach host as received.
     */
    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        AdLogger.log("IKBannerCollapseC") { "showAdsCollapse_ onAdShowFail_ $error" }
        if (dto != null) {
            AdController.handleShowFail(key, dto, error, host)
        } else {
            host.onAdShowFail(error, scriptName, adNetworkName)
        }
    }

    /**
     * Load failures skip handleShowFail and go directly to host.onAdLoadFail.
     */
    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        host.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        host.onAdClicked(scriptName, adNetworkName)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        host.onAdDismissed(scriptName, adNetworkName)
    }
}
