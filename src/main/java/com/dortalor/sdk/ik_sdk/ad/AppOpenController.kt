package com.dortalor.sdk.ik_sdk.ad

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import com.dortalor.sdk.ik_sdk.ads6.OpenAdBase
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * MAX's open-ad loader: one MaxAppOpenAd a request of a unit; the loaded ads wait in the loader's
 * cache until ShowAppOpenCoroutine shows the best of them.
 */
internal class AppOpenController : OpenAdBase(AdNetwork.AD_MAX) {
    /** The listener of the loaded ad being shown, held until its show ends. */
    var adEventListener: AdEventListener? = null

    override fun showAd(scope: CoroutineScope, activity: Activity, adUnit: String, callback: ShowAdCallback) {
        scope.launch(Dispatchers.Main) { ShowAppOpenCoroutine(this@AppOpenController, callback, adUnit).run() }
    }

    /** The open format's showing flag (kept by its controller). */
    fun setShowing(showing: Boolean) = AdBootstrapper.setShowing(showing)

    /** Lets go of the shown ad's listener once its show ended. */
    fun clearLoaded() {
        adEventListener = null
    }

    /** Preloads [adapter]'s units once MAX is started (AdapterPollCoroutineAlt waits up to 3 s for it). */
    override suspend fun preload(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadListener) =
        AdapterPollCoroutineAlt.AdapterPollCoroutineAlt(this, scope, adapter, listener)

    /** The base loader's preload of [dto]'s units (after AdapterPollCoroutineAlt's wait). */
    suspend fun loadAdFromDto(scope: CoroutineScope, dto: IKAdapterDto, listener: AdLoadListener) =
        super.preload(scope, dto, listener)

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) {
        val (context, unitId) = requestTarget(adUnit, listener, 4) ?: return
        val callback = AdLoadCallback(adNetwork, adUnit, listener)
        // MAX loads on the main thread; the outcome arrives later through the listener.
        withContext(Dispatchers.Main) {
            val appOpenAd = MaxAppOpenAd(unitId, context)
            appOpenAd.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    log("loadCoreAd onAdLoaded")
                    appOpenAd.setListener(null)
                    callback.onLoaded(this@AppOpenController, scope, buildLoadedAd(order, appOpenAd, adUnit), screen)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    logError("loadCoreAd onAdFailedToLoad, $adUnitId")
                    appOpenAd.setListener(null)
                    callback.onFailed(this@AppOpenController, IKAdError(error), screen)
                }

                override fun onAdDisplayed(ad: MaxAd) {}
                override fun onAdHidden(ad: MaxAd) {}
                override fun onAdClicked(ad: MaxAd) {}
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            })
            appOpenAd.loadAd()
        }
        callback.onStart(this, screen)
    }

    /** Each paid impression of an open ad shown on [screen] goes to Adjust and to the two paid events. */
    fun createRevenueListener(screen: String): MaxAdRevenueListener = MaxAdRevenueListener { ad ->
        Adjust.trackAdRevenue(AdjustAdRevenue("applovin_max_sdk").apply {
            setRevenue(ad.revenue, "USD")
            setAdRevenueNetwork(ad.networkName)
            setAdRevenueUnit(ad.adUnitId)
            setAdRevenuePlacement("open")
        })
        val event = if (NotificationIcons.enabled) SdkConfig.paidAdImpressionCustomEvent else SdkConfig.paidAdImpressionEvent
        for (name in listOf(event, SdkConfig.paidAdImpressionAllEvent)) {
            AnalyticsEvents.logAdEvent(name, ad.revenue, "USD", ad.adUnitId, ad.networkName ?: "unknown", adNetwork, "open", "", screen)
        }
    }
}
