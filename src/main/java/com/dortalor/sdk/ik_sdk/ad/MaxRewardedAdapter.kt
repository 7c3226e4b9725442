package com.dortalor.sdk.ik_sdk.ad

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.events.EventNames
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

    private var currentAd : AdEventListener? = null

    fun createRevenueListener(screen: String) =
        MaxAdRevenueListener { ad -> trackRevenue(screen, ad) }

    fun startLoad(
        coroutineScope: CoroutineScope,
        activity: Activity,
        screen: String,
        adsListener: RewardAdCallback
    ) {
        // The show coroutine is started on the main dispatcher, whatever dispatcher the caller's
        // scope uses.
        coroutineScope.launch(Dispatchers.Main) {
            val maxShowFullScreen = ShowRewardedCoroutine(
                adRewardCallback = adsListener,
                maxRewardedAdapter = this@MaxRewardedAdapter,
                activity = activity,
                screen = screen,
            )
            maxShowFullScreen.run()
        }
    }


    override fun loadAd(
        coroutineScope: CoroutineScope,
        dto: IKAdapterDto?,
        listener: AdLoadListener?
    ) {
        // When the manager is already ready, the base loader runs at once. Otherwise a poll runs
        // on the default dispatcher, so the caller does not wait for readiness.
        if (AdManager.isReady) {
            super.loadAd(coroutineScope, dto, listener)
        } else {
            coroutineScope.launch(Dispatchers.Default) {
                val max = AdapterPollCoroutine(
                    maxRewardedAdapter = this@MaxRewardedAdapter,
                    coroutineScope = coroutineScope,
                    dto = dto,
                    listener = listener
                )
                max.run()
            }
        }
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
        logd("loadCoreAd pre start")
        val context = AppContextProvider.getContext()
        // MaxRewardedAd.getInstance needs a context, so the request stops here when none is
        // available.
        if (context == null) {
            val error = IKSdkErrorCode.CONTEXT_NOT_VALID
            logd(
                buildErrorMessage(
                    adRequestCallback = callback,
                    adSource = adSource(),
                    ikError = IKAdError(error),
                    desc = "loadCoreAd ",
                    code = error
                )
            )
            return
        }
        // A null id becomes an empty string, so null, empty and whitespace-only ids all fail with
        // UNIT_AD_NOT_VALID.
        val unitId = dto.adUnitId?.trim() ?: ""
        if (unitId.isBlank()) {
            callback.onFailure(adSource(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            logd("loadCoreAd unit empty")
            return
        }
        // A true result means an ad is already available, so this request ends with
        // READY_CURRENT_AD and no second load starts.
        val ready = awaitAdReady(
            priority = dto.adPriority ?: 0,
            sequenceNumber = dto.cacheSize ?: 0,
            timeoutAttempts = 8
        )
        if (ready) {
            callback.onFailure(adSource(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            logd("loadCoreAd an ad ready")
            return
        }
        logd("loadCoreAd start")
        // The holders are passed to the listener by reference, so it sees their contents as they
        // change after construction.
        val loadCallback = Ref.ObjectRef<AdLoadCallback>()
        loadCallback.element = AdLoadCallback(adSource(), dto, callback)
        val listener = Ref.ObjectRef<RewardedAdListener>()
        val ad = MaxRewardedAd.getInstance(unitId, context)
        val reporter = ShowFailureReporter(this)
        ad.setListener(
            RewardedAdListener(
                ownerPtr = this,
                maxReadyPtr = listener,
                slotIndex = slotIndex,
                ad = ad,
                adapterDto = dto,
                reporter = reporter,
                loadCallbackProvider = loadCallback,
                scope = scope,
                placement = placement
            )
        )
        ad.loadAd()
        // Reads the holder after loadAd has started, not the instance assigned above.
        loadCallback.element?.attach(this, placement)
    }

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
        // The paid-impression event name depends on NotificationIcons.isEnabled. The
        // all-impressions event below is logged in both cases.
        AnalyticsEvents.logAdEvent(
            eventName = if (NotificationIcons.isEnabled) EventNames.paidImpressionCustomEvent else EventNames.paidImpressionEvent,
            adValue = ad.revenue,
            currency = "USD",
            adUnitId = ad.adUnitId,
            adNetwork = ad.networkName ?: "unknown",
            adFormat = this.adNetwork,
            adType = "reward",
            adPlacement = "",
            screenName = screen
        )
        AnalyticsEvents.logAdEvent(
            eventName = EventNames.paidImpressionAllEvent,
            adValue = ad.revenue,
            currency = "USD",
            adUnitId = ad.adUnitId,
            adNetwork = ad.networkName ?: "unknown",
            adFormat = this.adNetwork,
            adType = "reward",
            adPlacement = "",
            screenName = screen
        )
    }

}
