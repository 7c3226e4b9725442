/*
 * Adapts AppLovin MAX rewarded ads to the RewardAdBase loader and reports their revenue. Requests
 * enter through loadAd: if AdManager is initialized they go straight to the base loader through
 * loadAdFromDto, and otherwise they go to AdapterPollCoroutine on a background dispatcher.
 * loadCoreAd, overridden from RewardAdBase, takes one IKAdUnitDto. It checks the context and the
 * unit id, skips the request when checkAdReady reports an ad, and otherwise starts a MaxRewardedAd
 * load whose results go to RewardedAdListener. Showing runs separately through startLoad, while
 * paid impressions pass from createRevenueListener into trackRevenue.
 */
package com.dortalor.sdk.ik_sdk.ad

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.reward.RewardAdBase
import com.dortalor.sdk.ik_sdk.reward.RewardAdCallback
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MaxRewardedAdapter : RewardAdBase(AdNetwork.AD_MAX) {

    /** The listener of the ad being shown, for the events of an ad that has none of its own. */
    var currentAd : AdEventListener? = null

    /**
     * Builds a MAX revenue listener that binds the given screen name, so each paid event is
     * forwarded to trackRevenue with that screen.
     */
    fun createRevenueListener(screen: String) =
        MaxAdRevenueListener { ad -> trackRevenue(screen, ad) }

    fun startLoad(
        coroutineScope: CoroutineScope,
        activity: Activity,
        screen: String,
        adsListener: RewardAdCallback
    ) {
        // The show coroutine runs on Dispatchers.Main, and startLoad returns at once without
        // waiting for the show to finish.
        coroutineScope.launch(Dispatchers.Main) {
            val maxShowFullScreen = ShowRewardedCoroutine(
                listener = adsListener,
                owner = this@MaxRewardedAdapter,
                activity = activity,
                placement = screen,
            )
            maxShowFullScreen.run()
        }
    }


    fun loadAd(
        coroutineScope: CoroutineScope,
        dto: IKAdapterDto,
        listener: AdLoadListener
    ) {
        // With the SDK ready, the load starts on the calling thread. Otherwise the wait and the
        // later load are left to AdapterPollCoroutine on Dispatchers.Default.
        if (AdManager.isInitialized) {
            loadAdFromDto(coroutineScope, dto, listener)
        } else {
            coroutineScope.launch(Dispatchers.Default) {
                AdapterPollCoroutine.AdapterPollCoroutine(this@MaxRewardedAdapter, coroutineScope, dto, listener)
            }
        }
    }

    /** The base loader's load of [dto]'s waterfall, in the app's context. */
    fun loadAdFromDto(coroutineScope: CoroutineScope, dto: IKAdapterDto, listener: AdLoadListener) {
        // Without an app context the listener gets CONTEXT_NOT_VALID, and the base loader is never
        // called.
        val context = AppContextProvider.getContext() ?: run {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        super.loadAd(coroutineScope, context, dto, listener)
    }

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        dto: IKAdUnitDto,
        placement: String,
        requestTag: String,
        slotIndex: Int,
        reloadOnLeave: Boolean,
        callback: AdRequestCallback
    ) {
        log("loadCoreAd pre start")
        val context = AppContextProvider.getContext()
        if (context == null) {
            val error = IKSdkErrorCode.CONTEXT_NOT_VALID
            callback.onAdFailedToLoad(adKey, IKAdError(error))
            log("loadCoreAd $error")
            return
        }
        // A null id becomes an empty string and a padded one is trimmed, so null, "" and "  " all
        // end as a blank id and fail below with UNIT_AD_NOT_VALID.
        val unitId = dto.adUnitId?.trim() ?: ""
        if (unitId.isBlank()) {
            callback.onAdFailedToLoad(adKey, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            log("loadCoreAd unit empty")
            return
        }
        // A null priority or cache size counts as 0. A true result is reported to the callback as
        // a READY_CURRENT_AD failure, so no new MAX request is made.
        val ready = checkAdReady(
            priority = dto.adPriority ?: 0,
            cacheSize = dto.cacheSize ?: 0,
            maxAgeHours = 8
        )
        if (ready) {
            callback.onAdFailedToLoad(adKey, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            log("loadCoreAd an ad ready")
            return
        }
        log("loadCoreAd start")
        // The load callback sits in a shared holder that the listener also receives. The onStart
        // call below reads it through the holder and runs only if the element is still non-null
        // then.
        val loadCallback = Ref.ObjectRef<Any?>()
        loadCallback.element = AdLoadCallback(adKey, dto, callback)
        val loadedAd = Ref.ObjectRef<Any?>()
        // The MAX ad object is obtained for the trimmed unit id, and its listener is attached
        // before loadAd so that no load event can be missed.
        val ad = MaxRewardedAd.getInstance(unitId, context)
        val reporter = ShowFailureReporter(this)
        ad.setListener(
            RewardedAdListener(
                owner = this,
                adRef = loadedAd,
                slotIndex = slotIndex,
                rewardedAd = ad,
                adUnit = dto,
                showListener = reporter,
                loadCallbackRef = loadCallback,
                scope = scope,
                placement = placement
            )
        )
        // The load is asynchronous, so its success or failure reaches the callback through
        // RewardedAdListener and not through this method.
        ad.loadAd()
        (loadCallback.element as AdLoadCallback?)?.onStart(this, placement)
    }

    /** The ad just shown leaves the cache, so it is never shown twice. */
    suspend fun handleShowingAd(ad: IKSdkBaseLoadedAd) = removeFromCache(ad)

    /**
     * Reports one paid impression to Adjust in USD with the fixed placement "reward", then logs it
     * to analytics. A null network name is logged as "unknown".
     */
    private fun trackRevenue(screen: String, ad: MaxAd) {
        val revenue =
            AdjustAdRevenue("applovin_max_sdk").apply {
                setRevenue(ad.revenue, "USD")
                setAdRevenueNetwork(ad.networkName)
                setAdRevenueUnit(ad.adUnitId)
                setAdRevenuePlacement("reward")
                setAdRevenueUnit(ad.adUnitId ?: "unknown")
            }
        Adjust.trackAdRevenue(revenue)
        // The paid-impression event name depends on NotificationIcons.enabled. The
        // all-impressions event below is logged in both cases.
        AnalyticsEvents.logAdEvent(
            eventName = if (NotificationIcons.enabled) SdkConfig.paidAdImpressionCustomEvent else SdkConfig.paidAdImpressionEvent,
            valueRevenue = ad.revenue,
            currency = "USD",
            adUnitName = ad.adUnitId,
            adNetwork = ad.networkName ?: "unknown",
            adPlatform = this.adNetwork,
            adFormat = "reward",
            adId = "",
            screen = screen
        )
        // This all-impressions event is logged for every paid impression, whichever event name was
        // chosen above.
        AnalyticsEvents.logAdEvent(
            eventName = SdkConfig.paidAdImpressionAllEvent,
            valueRevenue = ad.revenue,
            currency = "USD",
            adUnitName = ad.adUnitId,
            adNetwork = ad.networkName ?: "unknown",
            adPlatform = this.adNetwork,
            adFormat = "reward",
            adId = "",
            screen = screen
        )
    }

}
