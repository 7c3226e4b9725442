package com.dortalor.sdk.ik_sdk.ads6

import android.app.Activity
import app.ads.AdSdkHolder
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ad.AppOpenController
import com.dortalor.sdk.ik_sdk.admanager.AdFetcher
import com.dortalor.sdk.ik_sdk.ads2.OpenAdLoader
import com.dortalor.sdk.ik_sdk.ads7.AdMobOpenAdProvider
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

/**
 * The SDK's open-ad side: shows the loaded open ad (the app's resume ad) through the ad
 * controller and reports its end to the caller's listener, with the show events of [screen]
 * (AppOpenAdCallback). As the open format's controller it keeps that format's loading flag.
 */
object AdBootstrapper : AdCacheManager() {
    override val adFormat: IKAdFormat
        get() = IKAdFormat.OPEN

    /** The format's network loaders: the open ads of AdMob, of Ad Manager and of the house ads (IK) and of MAX. */
    internal val adMobProvider = lazy { AdMobOpenAdProvider() }
    val adFetcher = lazy { AdFetcher() }
    val adIkLoader = lazy<OpenAdBase?> { OpenAdLoader() }
    val adMaxLoader = lazy<OpenAdBase?> { AppOpenController() }

    override val adMobAd: AdLoader2?
        get() = adMobProvider.value
    override val adManagerAd: AdLoader2?
        get() = adFetcher.value
    override val placeholderAd: AdLoader2?
        get() = adIkLoader.value
    override val maxAd: AdLoader2?
        get() = adMaxLoader.value

    /** The adapters (one per network) of the open-ad config. */
    override suspend fun fetchAdapterConfig(): List<IKAdapterDto> =
        RemoteConfigRepository.fetchOpenDto()?.adapters.orEmpty()

    /** The open ad's part of the SDK's load sequence (InitPipeline): loads one if none is ready. */
    fun runLoadSequence() {
        val context = AppContextProvider.getContext() ?: return
        if (!AdSdkHolder.controller.isOpenAdReady()) {
            AdSdkHolder.controller.loadOpenAd(context, SdkConfig.firstTimeout) {}
        }
    }

    /** Loads the next open ad after a show of [screen], unless one is ready; [listener] hears the outcome. */
    fun reloadAd(screen: String, listener: AdLoadListener) {
        val context = AppContextProvider.getContext()
            ?: return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        if (AdSdkHolder.controller.isOpenAdReady()) return listener.onAdLoaded()
        sendEvent("reloadAd") { "$screen, reload open ad" }
        AdSdkHolder.controller.loadOpenAd(context, SdkConfig.firstTimeout) { error ->
            if (error == null) listener.onAdLoaded() else listener.onAdLoadFail(error)
        }
    }

    /**
     * Shows the open ad of [screen]: one that a network loader of the open config holds (MAX's...)
     * through the SDK's show (showAds), else the ad controller's.
     */
    suspend fun showAd(activity: Activity, screen: String, listener: AdDismissListener) {
        val callback = AppOpenAdCallbackAdapter(AppOpenAdCallback(listener, screen))
        if (super.hasAvailable(false) || placeholderAd?.hasLoadedAd(8, false) == true) return coroutineScope {
            showAds(ArrayList(), Ref.ObjectRef(), listener, activity, screen, ShowAdCallback(Ref.ObjectRef<Any?>(), callback, activity))
        }
        AdSdkHolder.controller.showOpenAd(activity, object : InterstitialAdListener {
            override fun onAdsShowed() = listener.onShowStarted(0)

            override fun onAdsDismiss() = callback.onAdDismiss()

            override fun onAdsShowFail(error: IKAdError) = callback.onAdShowFail(error)

            override fun onAdsShowTimeout() = callback.onAdDismiss()
        })
    }

    /** An open ad is ready: the one the ad controller loaded, or one a network loader holds. */
    override suspend fun hasAvailable(onlyCached: Boolean): Boolean =
        AdSdkHolder.controller.isOpenAdReady() || super.hasAvailable(onlyCached)

    /** True while a full-screen ad (the open ad) is on screen. */
    val isShowing: Boolean
        get() = AdSdkHolder.controller.isFullScreenAdShowing

    fun sendEvent(tag: String, message: () -> Any?) = AdLogger.debug(tag, message)
}
