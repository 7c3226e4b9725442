/*
 * Adapts a CollapseAdCallback to AdEventListener4 by forwarding six events with their arguments
 * unchanged: loaded, show failure, shown, dismissed, clicked and load failure. CollapseAdsShowJob
 * creates one of these for each ad unit it tries. onAdImpression is not overridden, so impressions
 * use the interface's default and are not passed to the callback.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

class DelegatingAdListener(
    private val delegate: CollapseAdCallback,
) : AdEventListener4 {
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        delegate.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdShowFail(error, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        delegate.onAdDismissed(scriptName, adNetworkName)
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        delegate.onAdClicked(scriptName, adNetworkName)
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdLoadFail(error, scriptName, adNetworkName)
    }
}
