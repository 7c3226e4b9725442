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

/**
 * Forwards clicks and impressions for one loaded banner. The other network callbacks do nothing.
 */
class BannerImpressionListener(
    private val adEventListener: AdEventListener4,
    private val adUnitId: String,
    private val loader: BannerAdRepository,
    private val loadedAd: IKSdkBaseLoadedAd,
    private val screen: String,
): AdEventListener {
    override fun onImpressionData(ad: ImpressionData?) {
    }

    override fun onAdUnitImpression(adUnit: String, ad: ImpressionData?) {
    }

    override fun onAdNetworkError(adNetwork: String, error: IKAdError) {
    }

    override fun onAdNetworkLoaded(adNetwork: String) {
    }

    override fun onAdNetworkClicked(adNetwork: String) {
        adEventListener.onAdUnitClicked(
            adId = adUnitId,
            adUnitId = loader.adUnitId,
        )
    }

    override fun onAdNetworkClosed(adNetwork: String) {
    }

    override fun onAdNetworkRewarded(adNetwork: String) {
    }

    override fun onAdImpression(adNetwork: String) {
        // The listener is notified before the revenue steps, so it still hears about the
        // impression when no ad is held.
        adEventListener.onAdUnitImpressed(
            adId = adUnitId,
            adUnitId = loader.adUnitId,
        )
        // Revenue tracking stops here when loadedAd holds no ad view.
        val adView = loadedAd.loadedAd as DortaLorAdView? ?: return
        val impressionId = loadedAd.unitId ?: "unknown"
        val adjustAdRevenue = AdjustAdRevenue("publisher_sdk")
        adjustAdRevenue.setRevenue(adView.revenue, "USD")
        adjustAdRevenue.setAdRevenueNetwork(adView.networkName ?: "unknown")
        adjustAdRevenue.setAdRevenueUnit(impressionId)
        adjustAdRevenue.setAdRevenuePlacement("banner")
        adjustAdRevenue.setAdRevenueUnit(adView.adUnitId ?: "unknown")
        Adjust.trackAdRevenue(adjustAdRevenue)
        val loaderAdUnitId = loader.adUnitId
        val adRevenue = adView.revenue
        val network = adView.networkName ?: "unknown"
        // A missing ad id is sent as an empty string, while a missing network is sent as
        // "unknown".
        val adId = adView.adId ?: ""
        // When NotificationIcons.enabled is set, the custom paid-impression event name is used.
        // The all-impressions event below is logged in both cases.
        val event = if (NotificationIcons.enabled) SdkConfig.paidImpressionCustomEvent else SdkConfig.paidImpressionEvent
        AnalyticsEvents.logAdEvent(
            eventName = event,
            valuenUSD = adRevenue,
            currency = "USD",
            impressionId = impressionId,
            networkName = network,
            adUnitId = loaderAdUnitId,
            adsFormat = "banner",
            adId = adId,
            screenName = screen,
        )
        AnalyticsEvents.logAdEvent(
            eventName = SdkConfig.paidImpressionAllEvent,
            valuenUSD = adRevenue,
            currency = "USD",
            impressionId = impressionId,
            networkName = network,
            adUnitId = loaderAdUnitId,
            adsFormat = "banner",
            adId = adId,
            screenName = screen,
        )
    }
}
