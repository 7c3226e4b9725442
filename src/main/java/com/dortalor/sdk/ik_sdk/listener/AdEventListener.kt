package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.fyber.fairbid.ads.ImpressionData

/**
 * The events of a shown ad, each with the script (placement) and the network that gave it; the
 * load outcome must be heard, the rest default to nothing. A loaded ad's own clicks and
 * impressions ([IKSdkBaseLoadedAd.listener]) come with the network's name alone. It is an
 * [AdEventListener4], so the native hub (NativeController) takes it.
 */
interface AdEventListener : AdEventListener4 {
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String)

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String)

    fun onAdReady(scriptName: String, adNetworkName: String) {}

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

    fun onAdClosed(scriptName: String, adNetworkName: String) {}

    override fun onAdShown(scriptName: String, adNetworkName: String) {}

    fun onAdHidden(scriptName: String, adNetworkName: String) {}

    override fun onAdClicked(scriptName: String, adNetworkName: String) {}

    override fun onAdImpression(scriptName: String, adNetworkName: String) {}

    fun onAdClicked(adNetwork: String) {}

    fun onAdImpression(adNetwork: String) {}

    fun onAdShowed(adNetwork: String) {}

    fun onAdHidden(adNetwork: String) {}

    /** The ad ran to its end (a rewarded ad: the reward is earned). */
    fun onAdCompleted(adNetwork: String) {}

    fun onAdShowFailed(adNetwork: String, error: IKAdError) {}

    /** A shown FairBid ad's paid impression. */
    fun onPaidEvent(impressionData: ImpressionData?) {}
}
