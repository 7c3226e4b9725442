/*
 * Forwards a shown rewarded FairBid ad's lifecycle events to a RewardAdCallback and keeps the
 * owner's showing flag in step: it is set on show and cleared on hide or show failure. Each event
 * is tagged with the owner's network name, the placement and the loaded ad's uuid, with an empty
 * string when the uuid is null. A paid event reports an impression and, when impression data is
 * present, passes that data to trackFairBidRevenue. trackFairBidRevenue records the revenue with
 * Adjust and logs two analytics events. The load callbacks and the impression callbacks do
 * nothing.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.reward.RewardAdCallback
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons

/**
 * Wraps one loaded ad and its placement, so one instance serves a single display of that ad.
 */
internal class AdShowListener2(
    private val owner: FairBidAdapter,
    private val tracker: RewardAdCallback,
    private val placement: String,
    private val loadedAd : IKSdkBaseLoadedAd,
    private val adUnitId: String
) : AdEventListener {

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {}

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

    override fun onAdShowed(adNetwork: String) {
        owner.showing = true
        owner.log("onAdDisplayed")
        // The third argument joins "show__" with the ad's priority, so a priority of 2 gives
        // "show__2"; the priority is also passed on its own.
        tracker.onAdShowed(
            owner.networkName,
            placement,
            "show__${loadedAd.adPriority}",
            loadedAd.adPriority,
            loadedAd.uuid ?: "",
        )
    }

    override fun onAdClicked(adNetwork: String) {
        owner.log("showAdOnAdClicked")
        tracker.onAdClicked(owner.networkName, placement, "show__${loadedAd.adPriority}", loadedAd.uuid ?: "")
    }

    override fun onAdHidden(adNetwork: String) {
        owner.showing = false
        owner.log("onAdHidden")
        tracker.onAdClosed(owner.networkName, placement, "show__${loadedAd.adPriority}", loadedAd.uuid ?: "")
    }

    override fun onAdCompleted(adNetwork: String) {
        // Completion reports the reward with owner.adNetwork and an empty third argument, not the
        // "show__" tag used by the other events.
        tracker.onAdRewarded(owner.adNetwork, placement, "", loadedAd.uuid ?: "")
    }

    override fun onAdShowFailed(adNetwork: String, error: IKAdError) {
        owner.showing = false
        // The incoming error is not passed on; the tracker always receives a fresh SHOWING_FAIL
        // error.
        tracker.onAdShowFailed(
            owner.networkName,
            placement,
            "show__${loadedAd.adPriority}",
            IKAdError(IKSdkErrorCode.SHOWING_FAIL)
        )
        owner.log("showAd onAdDisplayed error ")
    }

    fun onAdImpressionData(adUnit: String, impressionData: ImpressionData?) {
        // No operation
    }

    override fun onAdImpression(adNetwork: String) {
        // No operation
    }

    override fun onPaidEvent(impressionData: ImpressionData?) {
        // RewardedAdListener.onShow calls this right after onAdShowed, so each display counts one
        // impression; revenue tracking is skipped when impressionData is null.
        tracker.onAdImpression(owner.adNetwork, placement, "", loadedAd.uuid ?: "")
        impressionData?.let { trackFairBidRevenue(it, adUnitId, owner.adNetwork, "reward", placement) }
    }

}

/**
 * A shown FairBid ad's paid impression: one Adjust revenue record and two analytics events (the
 * flagged or the regular paid-impression event, and the "all" event), for an ad of [format].
 */
internal fun trackFairBidRevenue(data: ImpressionData, adUnitId: String, adNetwork: String, format: String, placement: String) {
    // netPayout and currency feed both the Adjust record and the two analytics events, so all
    // three report the same amount.
    val value = data.netPayout
    val currency = data.currency
    val demandSource = data.demandSource
    val revenue = AdjustAdRevenue("publisher_sdk")
    revenue.setRevenue(value, currency)
    revenue.setAdRevenueNetwork(demandSource)
    revenue.setAdRevenueUnit(adUnitId)
    revenue.setAdRevenuePlacement(format)
    revenue.setAdRevenueUnit(adUnitId)
    Adjust.trackAdRevenue(revenue)
    // This is the enum constant's name of the FairBid placement type.
    val placementType = data.placementType.name
    // When NotificationIcons.enabled is true, the custom paid-impression event is logged instead
    // of the regular one; the "all" event below is logged either way.
    AnalyticsEvents.logAdEvent(
        if (NotificationIcons.enabled) SdkConfig.paidAdImpressionCustomEvent else SdkConfig.paidAdImpressionEvent,
        value, currency, adUnitId, placementType, adNetwork, format, "", placement
    )
    AnalyticsEvents.logAdEvent(
        SdkConfig.paidAdImpressionAllEvent, value, currency, adUnitId, placementType, adNetwork, format, "", placement
    )
}
