/*
 * Loads FairBid banners and passes cached ones to a show. A load waits for FairBid, builds a
 * BannerView on the main thread and attaches a LoadListener, then starts the load. LoadListener
 * reports only the first load or error to the AdLoadCallback and then drops it. Later clicks and
 * impressions go to whatever listener the loaded ad holds at that time, and showAd sets that
 * listener to forward them to the show's AdEventListener4 under its scriptName.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.ads.banner.BannerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FairBid's banner loader of the banner format (banner.AdController's FairBid network): a unit's
 * [BannerView] loads through [LoadBannerJob] and is cached for the controller's show; [showAd] hands
 * a cached one to a show's listener ([CachedBannerShower]).
 */
internal class BannerAdManager : AdSizeUtils(AdNetwork.AD_FAIR_BID) {
    override suspend fun loadCoreAd(
        scope: CoroutineScope, adUnit: IKAdUnitDto, key: String, screen: String, order: Int, preload: Boolean,
        listener: AdRequestCallback,
    ) {
        // Returns when FairBid is not ready or no target is found; in either case the listener has
        // already been told why.
        val (context, unitId) = fairBidTarget(adUnit, listener) ?: return
        val callback = AdLoadCallback(adNetwork, adUnit, listener)
        // The BannerView is created, wired and loaded inside this main-thread block.
        withContext(Dispatchers.Main) {
            val view = BannerView(context, unitId)
            view.setBannerListener(LoadListener(view, callback, scope, adUnit, order, screen))
            // onStart runs before the load job, so the callback hears of the start before any
            // onLoad or onError can arrive.
            callback.onStart(this@BannerAdManager, screen)
            LoadBannerJob(view)()
        }
    }

    /**
     * Replaces the loaded ad's listener, so a second showAd of the same ad takes over its clicks
     * and impressions.
     */
    fun showAd(adReady: IKSdkBaseLoadedAd, screen: String, scriptName: String, showAdListener: AdEventListener4) {
        log("showAd start show $screen")
        adReady.listener = object : AdEventListener {
            override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {}

            override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

            // The inner adNetwork here is the name passed in with the event, forwarded unchanged.
            override fun onAdClicked(adNetwork: String) = showAdListener.onAdClicked(scriptName, adNetwork)

            override fun onAdImpression(adNetwork: String) = showAdListener.onAdImpression(scriptName, adNetwork)
        }
        showAdListener.onAdLoaded(adReady, scriptName, adNetwork)
    }

    /** The banner's load outcome (heard once) and, once loaded, its clicks and impressions for the loaded ad's listener. */
    private inner class LoadListener(
        private val view: BannerView,
        private var callback: AdLoadCallback?,
        private val scope: CoroutineScope,
        private val adUnit: IKAdUnitDto,
        private val order: Int,
        private val screen: String,
    ) : BannerListener {
        /**
         * Built once per request and shared by this listener's click and impression events.
         */
        private var loadedAd: IKSdkBaseLoadedAd? = null

        override fun onLoad(placementId: String) {
            log("loadCoreAd onAdLoaded")
            // A repeated onLoad keeps the same loaded ad object, so a listener already set by
            // showAd stays attached.
            if (loadedAd == null) loadedAd = buildLoadedAd(order, view, adUnit)
            callback?.onLoaded(this@BannerAdManager, scope, loadedAd, screen)
            // Clearing the callback makes the first outcome final: if onLoad comes and then
            // onError, only the load is reported.
            callback = null
        }

        override fun onError(placementId: String, error: BannerError) {
            log("loadCoreAd onError ${error.errorMessage}")
            // Every BannerError is reported as NO_AD_FROM_SERVER; its message is only logged.
            callback?.onFailed(this@BannerAdManager, IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), screen)
            callback = null
        }

        /**
         * Dropped if no ad has loaded yet or no show has set a listener.
         */
        override fun onShow(placementId: String, impressionData: ImpressionData) {
            loadedAd?.listener?.onAdImpression(adNetwork)
        }

        override fun onClick(placementId: String) {
            loadedAd?.listener?.onAdClicked(adNetwork)
        }

        override fun onRequestStart(placementId: String, requestId: String) {}
    }
}
