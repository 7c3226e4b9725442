/*
 * Forwards a FairBid interstitial's show events to the format's InterstitialEventTracker, each
 * tagged with the placement and the request id, plus the loaded ad's uuid where the call takes
 * one. The impression is not sent when the ad is shown; it is sent from the paid event, which also
 * records revenue when impression data is present.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.fyber.fairbid.ads.ImpressionData

/**
 * The show events of a FairBid interstitial ([showInterstitial]), handed to the format's tracker
 * with the placement and request they belong to; a paid impression is tracked as revenue.
 */
internal class InterstitialShowListener(
    private val manager: AdFairBidLoader,
    private val callback: InterstitialEventTracker,
    private val placement: String,
    private val loadedAd: IKSdkBaseLoadedAd,
    private val requestId: String,
    private val unitId: String,
) : AdEventListener {
    /**
     * Load events are ignored; this listener handles only the show.
     */
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {}

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

    /**
     * Uses the network name that came with the event, whereas onPaidEvent uses the manager's own
     * adNetwork.
     */
    override fun onAdShowed(adNetwork: String) {
        manager.log("onAdDisplayed")
        callback.onAdShowed(adNetwork, placement, requestId, loadedAd.adPriority, loadedAd.uuid)
    }

    override fun onAdClicked(adNetwork: String) {
        callback.onAdClicked(adNetwork, placement, requestId, loadedAd.uuid)
    }

    override fun onAdHidden(adNetwork: String) {
        manager.log("onAdHidden")
        callback.onAdClosed(adNetwork, placement, requestId, loadedAd.uuid)
    }

    /**
     * The failure is logged and then passed to the tracker unchanged, without a uuid.
     */
    override fun onAdShowFailed(adNetwork: String, error: IKAdError) {
        manager.log("showAd onAdDisplayed error $error")
        callback.onAdShowFailed(adNetwork, placement, requestId, error)
    }

    /**
     * The impression is counted even when impressionData is null. Revenue is tracked only when it
     * is present, under unitId with format "inter".
     */
    override fun onPaidEvent(impressionData: ImpressionData?) {
        callback.onAdImpression(manager.adNetwork, placement, requestId, loadedAd.uuid)
        impressionData?.let { trackFairBidRevenue(it, unitId, manager.adNetwork, "inter", placement) }
    }
}
