/*
 * Forwards banner clicks and impressions to an AdEventListener4 and, on each impression, reports
 * the paid revenue of the loaded banner. The impression path first notifies the listener. It then
 * reads revenue, network and IDs from the loaded DortaLorAdView, sends one Adjust ad revenue
 * record in USD, and logs two analytics events with the same values. Callbacks other than click
 * and impression have empty bodies.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

class BannerImpressionListener(
    private val adEventListener: AdEventListener4,
    private val adUnitId: String,
    private val loader: BannerAdRepository,
    private val loadedAd: IKSdkBaseLoadedAd,
    private val screen: String,
): AdEventListener {
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {}

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

    fun onImpressionData(ad: ImpressionData?) {
    }

    fun onAdUnitImpression(adUnit: String, ad: ImpressionData?) {
    }

    fun onAdNetworkError(adNetwork: String, error: IKAdError) {
    }

    fun onAdNetworkLoaded(adNetwork: String) {
    }

    override fun onAdClicked(adNetwork: String) {
        // The network passed on is read from loader rather than from the adNetwork argument, the
        // same as in the impression path.
        adEventListener.onAdClicked(adUnitId, loader.adNetwork)
    }

    fun onAdNetworkClosed(adNetwork: String) {
    }

    fun onAdNetworkRewarded(adNetwork: String) {
    }

    override fun onAdImpression(adNetwork: String) {
        adEventListener.onAdImpression(adUnitId, loader.adNetwork)
        // A null loaded ad ends the method here, after the listener was told, so no revenue is
        // reported; a non-null object of another type makes the cast throw.
        val adView = loadedAd.loadedAd as DortaLorAdView? ?: return
        // Falls back to "unknown" when the loaded ad has no unit ID; this value becomes the
        // impression ID in both analytics events.
        val impressionId = loadedAd.unitId ?: "unknown"
        val adjustAdRevenue = AdjustAdRevenue("publisher_sdk")
        adjustAdRevenue.setRevenue(adView.revenue, "USD")
        adjustAdRevenue.setAdRevenueNetwork(adView.networkName ?: "unknown")
        adjustAdRevenue.setAdRevenueUnit(impressionId)
        adjustAdRevenue.setAdRevenuePlacement("banner")
        adjustAdRevenue.setAdRevenueUnit(adView.adUnitId ?: "unknown")
        Adjust.trackAdRevenue(adjustAdRevenue)
        val loaderAdUnitId = loader.adNetwork
        val adRevenue = adView.revenue
        val network = adView.networkName ?: "unknown"
        val adId = adView.adId ?: ""
        // The event name depends on NotificationIcons.enabled: the custom paid-impression event
        // when true, the standard one otherwise.
        val event = if (NotificationIcons.enabled) SdkConfig.paidAdImpressionCustomEvent else SdkConfig.paidAdImpressionEvent
        AnalyticsEvents.logAdEvent(
            event,
            adRevenue,
            "USD",
            impressionId,
            network,
            loaderAdUnitId,
            "banner",
            adId,
            screen,
        )
        // Logged unconditionally, so each reported impression produces two analytics events with
        // identical arguments.
        AnalyticsEvents.logAdEvent(
            SdkConfig.paidAdImpressionAllEvent,
            adRevenue,
            "USD",
            impressionId,
            network,
            loaderAdUnitId,
            "banner",
            adId,
            screen,
        )
    }
}
