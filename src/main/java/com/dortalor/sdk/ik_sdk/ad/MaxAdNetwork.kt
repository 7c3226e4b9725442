/*
 * Handles MAX banner requests. loadAd waits for AdManager.isInitialized through AdPollingLambda,
 * for up to 3 s on Dispatchers.Default, then finishPolling starts the context-based load.
 * loadCoreAd resolves the app context and runs a PreparedState off the main thread. showAd takes a
 * stored ad on the main thread through ShowAdLambda, and showAdWithAdObject attaches a revenue
 * listener and an AdClickForwarder before reporting the ad as loaded. Each paid impression is sent
 * to Adjust and logged as two analytics events.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MaxAdNetwork : AdSizeUtils(adNetwork = AdNetwork.AD_MAX) {

    fun loadAd(
        coroutineScope: CoroutineScope,
        ikAdapterDto: IKAdapterDto,
        listener: AdLoadListener
    ) {
        // When the mediation is started, the base implementation handles the request and no load
        // coroutine is started.
        if (AdManager.isInitialized) {
            finishPolling(coroutineScope, ikAdapterDto, listener)
            return
        }
        // The poll runs as a child of the caller's scope, so cancelling that scope also stops the
        // wait and the load behind it.
        coroutineScope.launch(Dispatchers.Default) {
            AdPollingLambda(this@MaxAdNetwork, coroutineScope, ikAdapterDto, listener).run()
        }
    }

    /** The base loader's load of [dto]'s waterfall, in the app's context (after AdPollingLambda's wait). */
    fun finishPolling(coroutineScope: CoroutineScope, dto: IKAdapterDto, listener: AdLoadListener) {
        // Without an app context the request ends with CONTEXT_NOT_VALID and no load is attempted.
        val context = AppContextProvider.getContext() ?: run {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        // This resolves to the four-argument loadAd overload that takes a context, not to this
        // method, so there is no recursion.
        loadAd(coroutineScope, context, dto, listener)
    }

    fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        showAdListener: AdEventListener4
    ) {
        // ShowAdLambda runs on the main dispatcher because it may pass the MaxAdView on to
        // showAdWithAdObject.
        coroutineScope.launch(Dispatchers.Main) {
            ShowAdLambda(this@MaxAdNetwork, screen, showAdListener).run()
        }
    }

    fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd,
        screen: String,
        scriptName: String,
        showAdListener: AdEventListener4
    ) {
        // When loadedAd is null, no revenue listener is set, but the ad is still reported as
        // loaded below.
        val maxView = adReady.loadedAd as MaxAdView?
        maxView?.setRevenueListener(createRevenueListener(screen))
        log("showAdWithAdObject start show")

        // This replaces any earlier listener on adReady, so the ad's events now reach
        // showAdListener through the forwarder, tagged with scriptName.
        adReady.listener = (
            AdClickForwarder(
                showAdListener,
                scriptName,
                this,
            )
        )
        log("showAdWithAdObject start show $screen")
        showAdListener.onAdLoaded(adReady, scriptName, adNetwork)
    }

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        ikAdUnitDto: IKAdUnitDto,
        screen: String,
        auto: String,
        position: Int,
        fallback: Boolean,
        listener: AdRequestCallback
    ) {
        // When the context is null, the return inside also leaves loadCoreAd itself after the
        // failure is reported, so the checkNotNull below never throws.
        val context = AppContextProvider.getContext().also { ctx ->
            if (ctx == null) {
                val error = IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
                listener.onAdFailedToLoad(adNetwork, error)
                log("loadCoreAd " + IKSdkErrorCode.CONTEXT_NOT_VALID)
                return
            }
        }
        checkNotNull(context)

        withContext(Dispatchers.Default) {
            // PreparedState is built and invoked at once, and loadCoreAd suspends until that
            // invocation finishes on Dispatchers.Default.
            PreparedState(
                owner = this@MaxAdNetwork,
                dto = ikAdUnitDto,
                callback = listener,
                fallback = fallback,
                dependencies = context,
                screen = screen,
                position = position,
                coroutineScope = coroutineScope
            )()
        }
    }

    private fun trackAdRevenue(screen: String, ad: MaxAd) {
        val adjustAdRevenue =
            AdjustAdRevenue("applovin_max_sdk").apply {
                setRevenue(ad.revenue, "USD")
                setAdRevenueNetwork(ad.networkName)
                setAdRevenueUnit(ad.adUnitId)
                setAdRevenuePlacement("banner")
            }.also {
                it.setAdRevenueUnit(ad.adUnitId ?: "unknown")
            }
        Adjust.trackAdRevenue(adjustAdRevenue)
        // NotificationIcons.enabled picks the custom or the standard paid-impression event name,
        // while the all-impressions event below is logged in both cases.
        AnalyticsEvents.logAdEvent(
            if (NotificationIcons.enabled) {
                SdkConfig.paidAdImpressionCustomEvent
            } else {
                SdkConfig.paidAdImpressionEvent
            },
            ad.revenue,
            "USD",
            ad.adUnitId,
            ad.networkName ?: "unknown",
            adNetwork,
            "banner",
            "",
            screen
        )
        AnalyticsEvents.logAdEvent(
            SdkConfig.paidAdImpressionAllEvent,
            ad.revenue,
            "USD",
            ad.adUnitId,
            ad.networkName ?: "unknown",
            adNetwork,
            "banner",
            "",
            screen
        )
    }

    /**
     * Each call creates a new listener bound to screen, so the tracked revenue carries the screen
     * the ad was shown on.
     */
    fun createRevenueListener(screen: String): MaxAdRevenueListener {
        return MaxAdRevenueListener { trackAdRevenue(screen, it) }
    }
}
