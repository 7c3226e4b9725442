/*
 * Forwards events for a shown ad to an AdEventListener4. Only clicks and impressions are passed
 * on, each tagged with the stored screen and the loader's adNetwork. The load, show, completion,
 * dismissal and impression-data callbacks do nothing.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

class AdImpressionCallback(
    val showListener: AdEventListener4,
    val screen: String,
    val loader: AdManagerLoader
) : AdEventListener {

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {}

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

    fun onImpression(data: ImpressionData?) {}

    fun onUnitImpression(adUnit: String, data: ImpressionData?) {}

    override fun onAdShowFailed(adNetwork: String, error: IKAdError) {}

    override fun onAdShowed(adNetwork: String) {}

    override fun onAdClicked(adNetwork: String) {
        // The adNetwork argument is ignored and the loader's network is reported instead, so every
        // forwarded event names the same network.
        showListener.onAdClicked(screen, loader.adNetwork)
    }

    fun onAdDismissed(adNetwork: String) {}

    override fun onAdCompleted(adNetwork: String) {}

    override fun onAdImpression(adNetwork: String) {
        showListener.onAdImpression(screen, loader.adNetwork)
    }
}
