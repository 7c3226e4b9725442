/*
 * Loads and shows AdMob rewarded ads and reports the revenue they earn. show hands the work to
 * RewardedShow on the main dispatcher. loadCoreAd checks the context, the unit id and whether a
 * ready ad already exists before it calls RewardedAd.load, and RewardedLoadCallback receives the
 * result. Each shown ad gets a paid-event listener that converts micros to currency units and
 * sends the revenue to the analytics events and to Adjust.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.reward.RewardAdBase
import com.dortalor.sdk.ik_sdk.reward.RewardAdCallback
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import com.dortalor.sdk.ik_sdk.admanager.RewardedFullScreenCallback
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RewardedAdManager : RewardAdBase(AdNetwork.AD_MOB) {

    /**
     * Returns at once; the ad is taken and shown in a coroutine launched on the main dispatcher in
     * the given scope, and the outcome reaches adsListener.
     */
    fun show(
        coroutineScope: CoroutineScope,
        activity: Activity,
        screen: String,
        adsListener: RewardAdCallback
    ) {
        coroutineScope.launchOnDispatcher(Dispatchers.Main) {
            RewardedShow(
                this@RewardedAdManager,
                adsListener,
                screen,
                activity
            ).show()
        }
    }

    /**
     * Each failure before the request is reported through listener.onAdFailedToLoad with adKey and
     * returns without loading; on success the result arrives later in RewardedLoadCallback.
     */
    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        config: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback
    ) {
        log("loadCoreAd pre start")

        val context: Context = AppContextProvider.getContext() ?: run {
            listener.onAdFailedToLoad(adKey, IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            log("loadCoreAd " + IKSdkErrorCode.CONTEXT_NOT_VALID)
            return
        }

        val unitId = config.adUnitId?.trim()
        if (unitId.isNullOrBlank()) {
            listener.onAdFailedToLoad(adKey, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            log("loadCoreAd unit empty")
            return
        }

        // A missing priority or cache size counts as 0 for the readiness check.
        val priority = config.adPriority ?: 0
        val cacheSize = config.cacheSize ?: 0

        // When checkAdReady reports a usable ad, READY_CURRENT_AD is reported as a failure and no
        // new ad is requested.
        if (checkAdReady(priority, cacheSize, 8)) {
            listener.onAdFailedToLoad(adKey, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            log("loadCoreAd an ad ready")
            return
        }

        log("loadCoreAd start")

        // Shared with the load callback, which may replace or clear them.
        val loadListener = Ref.ObjectRef<AdLoadCallback?>()
        loadListener.element = AdLoadCallback(adKey, config, listener)
        val loadedHolder = Ref.ObjectRef<IKSdkBaseLoadedAd?>()

        val adListener = RewardedLoadCallback(this, loadListener, key, loadedHolder, order, config, scope)

        val request = AdRequest.Builder().build()
        // Switches to the main dispatcher for RewardedAd.load and resumes here once that call
        // returns, before the load result arrives.
        withContext(Dispatchers.Main) {
            RewardedAd.load(context, unitId, request, adListener)
        }

        // onStart runs after the load has been issued, and only if the callback has not already
        // cleared the shared holder.
        loadListener.element?.onStart(this, key)
    }

    /**
     * The listener captures ad and screen, so each paid event is credited to the placement where
     * the ad was shown.
     */
    fun createPaidEventListener(
        ad: RewardedAd?,
        screen: String
    ): OnPaidEventListener = OnPaidEventListener { trackPaidEvent(ad, screen, it) }

    private fun trackPaidEvent(
        ad: RewardedAd?, screen: String, adValue: AdValue
    ) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        // Revenue arrives in micros; e.g. 1,250,000 micros becomes 1.25 in the ad's currency.
        adjustAdRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)

        // Exactly one of the two impression events is logged, chosen by NotificationIcons.enabled,
        // and the all-impressions event below is logged in both cases.
        if (NotificationIcons.enabled) {
            AnalyticsEvents.logAdEvent(
                eventName = SdkConfig.paidAdImpressionCustomEvent,
                valueRevenue = adValue.valueMicros / 1_000_000.0,
                currency = adValue.currencyCode,
                adUnitName = ad?.adUnitId ?: "unknown",
                adNetwork = ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
                adPlatform = adNetwork,
                adFormat = "reward",
                adId = "",
                screen = screen
            )
        } else {
            AnalyticsEvents.logAdEvent(
                eventName = SdkConfig.paidAdImpressionEvent,
                valueRevenue = adValue.valueMicros / 1_000_000.0,
                currency = adValue.currencyCode,
                adUnitName = ad?.adUnitId ?: "unknown",
                adNetwork = ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
                adPlatform = adNetwork,
                adFormat = "reward",
                adId = "",
                screen = screen
            )
        }

        AnalyticsEvents.logAdEvent(
            eventName = SdkConfig.paidAdImpressionAllEvent,
            valueRevenue = adValue.valueMicros / 1_000_000.0,
            currency = adValue.currencyCode,
            adUnitName = ad?.adUnitId ?: "unknown",
            adNetwork = ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
            adPlatform = adNetwork,
            adFormat = "reward",
            adId = "",
            screen = screen
        )

        adjustAdRevenue.setAdRevenuePlacement("reward")
        adjustAdRevenue.setAdRevenueUnit(ad?.adUnitId ?: "unknown")
        // Adjust gets the same revenue with the placement reward and the unit id, or unknown when
        // ad is null.
        Adjust.trackAdRevenue(adjustAdRevenue)
    }
}
