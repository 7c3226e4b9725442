package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import android.content.Intent
import app.ads.AdSdkHolder
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.admanager.WebAdHost
import com.dortalor.sdk.ik_sdk.ad.MaxInterstitialAdapter
import com.dortalor.sdk.ik_sdk.ad_show.AdFairBidLoader
import com.dortalor.sdk.ik_sdk.fairbid.isFairBidSdkAvailable
import com.dortalor.sdk.ik_sdk.ads7.AdMobLoader
import com.dortalor.sdk.ik_sdk.ads3.TormeraAdapter
import com.dortalor.sdk.ik_sdk.ads2.AdController
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.startup.SdkState
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import io.tormera.sdk.TormeraAds
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.dortalor.sdk.ik_sdk.loader.loadAdsCoroutine
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The interstitial format's controller. It keeps one interstitial loaded through the SDK's ad hub
 * (AdSdkHolder.controller) under [INTER_UNIT] and shows it on any screen; the screen names only
 * reach the logs. Listener events are handed on in [appScope] (main thread), the format's own work
 * runs in [adScope].
 */
object AdManager : AdCacheManager() {
    const val INTER_UNIT = "inter"

    override val adFormat: IKAdFormat
        get() = IKAdFormat.INTER

    /** The format's network loaders (the waterfall's interstitials of AdMob, Ad Manager, MAX, FairBid, Tormera and the house ads). */
    val adMobLoader = lazy { AdMobLoader() }
    val adManagerLoader = lazy { WebAdHost() }
    val maxLoader = lazy { MaxInterstitialAdapter() }
    val fairBidLoader = lazy { if (isFairBidSdkAvailable()) AdFairBidLoader() else null }
    val tormeraAdapter = lazy<AbstractInterstitialAdapter?> { TormeraAdapter() }
    val ikLoader = lazy { AdController() }

    override val adMobAd: AdLoader2?
        get() = adMobLoader.value
    override val adManagerAd: AdLoader2?
        get() = adManagerLoader.value
    override val maxAd: AdLoader2?
        get() = maxLoader.value
    override val fairBidAd: AdLoader2?
        get() = fairBidLoader.value
    override val tormeraAd: AdLoader2?
        get() = tormeraAdapter.value
    override val placeholderAd: AdLoader2?
        get() = ikLoader.value

    /** The interstitial config that [awaitLoaded] read last; a read that finds none keeps the one held. */
    @Volatile
    var config: IKSdkInterDto? = null
        private set

    /** Reads the interstitial config into [config]; callers read [config] once it returns. */
    suspend fun awaitLoaded() {
        RemoteConfigRepository.fetchInterDto()?.let { config = it }
    }

    /** The adapters (one per network) of the interstitial config (sdk_data_inter). */
    override suspend fun fetchAdapterConfig(): List<IKAdapterDto> =
        RemoteConfigRepository.fetchInterDto()?.adapters.orEmpty()

    /** The interstitial config that [awaitConfig] read last. */
    @Volatile
    private var interDto: IKSdkBaseDto? = null

    override val baseDto: IKSdkBaseDto?
        get() = interDto

    override suspend fun awaitConfig() {
        interDto = RemoteConfigRepository.fetchInterDto()
    }

    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val adScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** True from an interstitial's show until its close or failure. */
    @Volatile
    var isShowing = false

    /** When the last show started and the last ad was dismissed (ms), 0 before any. */
    @Volatile
    var lastShowTime = 0L

    @Volatile
    var lastDismissTime = 0L

    fun showBlockTime(): Long = lastShowTime

    fun logLabel(step: String, message: () -> String) = log(step, message)
    fun logShow(step: String, message: () -> String) = log(step, message)
    fun logLoad(step: String, message: () -> String) = log(step, message)
    fun track(step: String, message: () -> String) = log(step, message)
    fun record(step: String, message: () -> String) = log(step, message)

    /** Loads the interstitial unless one is ready; [listener] hears the outcome once. */
    fun loadAd(listener: AdLoadListener?) {
        setLoading(true)
        AdSdkHolder.controller.loadInter(INTER_UNIT, LoadListenerDelegate(listener ?: EmptyAdLoadListener()))
    }

    /** The interstitial's part of the SDK's load sequence (InitPipeline): loads one if none is ready. */
    fun runLoadSequence() {
        if (!isAdReady(false)) loadAd(null)
        // The config's enabled networks load at once, each into its loader (loadFirstAds).
        adScope.launch { FirstAdsLoader(fetchAdapterConfig().filter { it.enable }, EmptyAdLoadListener()).invoke(this) }
    }

    /**
     * Loads the interstitial config's waterfall (loadAdsCoroutine): the networks that it lists
     * with an app key (FairBid, Tormera) start, then its adapters load; [listener] hears the outcome.
     */
    fun loadWaterfall(listener: AdLoadListener) {
        adScope.launch { loadAdsCoroutine(listener, this@AdManager, INTER_UNIT) }
    }

    /** Loads the next interstitial for [screen] once the current one is used. */
    fun attachListener(screen: String, listener: AdLoadListener?) {
        log("loadAd") { "$screen, reload" }
        loadAd(listener)
    }

    fun isAdReady(withBackup: Boolean): Boolean = AdSdkHolder.controller.isInterReady(INTER_UNIT)

    /**
     * Shows the loaded interstitial over [activity] once InterstitialShowTask's checks pass (not
     * premium, no other full-screen ad, not within 500 ms of the last show); a missing activity
     * fails the show.
     */
    fun showAd(activity: Activity?, screen: String, listener: InterstitialAdListener?) {
        if (activity == null) {
            InterstitialAdCallback(listener, screen).onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        appScope.launch { InterstitialShowTask(listener, screen, activity).invoke() }
    }

    /**
     * The show itself, after the checks: [listener] hears it shown, dismissed or failed. The one
     * interstitial unit has no backup ad, so [withBackup] and [isFirstAd] change nothing.
     */
    fun showInterstitialAd(activity: Activity, screen: String, withBackup: Boolean, isFirstAd: Boolean, listener: AdDismissListener) {
        track("showAds") { "$screen, start show" }
        lastShowTime = System.currentTimeMillis()
        appScope.launch {
            // The best ad that the waterfall's network loaders hold goes first (ShowAdsCoroutine); a
            // failed show of it falls back to showCustom.
            if (hasAvailable(false) || placeholderAd?.hasLoadedAd(8, false) == true) {
                val job = Ref.ObjectRef<Job?>()
                ShowAdsCoroutine(ArrayList(), job, listener, activity, screen, InterstitialEventTracker(job, listener, false, true, activity))(this)
                return@launch
            }
            // The waterfall's next network: Tormera (started when the config lists it) when no Google interstitial is loaded.
            val tormera = tormeraAdapter.value as TormeraAdapter?
            if (!isAdReady(false) && tormera != null && TormeraAds.isInitialized) {
                tormera.showAd(appScope, activity, screen, null, TormeraShowForwarder(listener))
                return@launch
            }
            AdSdkHolder.controller.showInter(activity, INTER_UNIT, DismissForwarder(listener))
        }
    }

    /**
     * The fallback after a network's show failed: the SDK's interstitial screen when the custom
     * native interstitial ("ik_native_ct_it") is enabled, where [listener] hears its ad dismissed
     * (a failed show on that screen does not open it again); else the loaded interstitial if any,
     * else the failure.
     */
    suspend fun showCustom(activity: Activity, screen: String, error: IKAdError, listener: AdDismissListener) {
        if (screen != "ik_native_ct_it" && SdkState.isNativeCtItEnabled(RemoteConfigRepository)) {
            IkmInterAdActivity.adDismissListener = listener
            activity.startActivity(Intent(activity, IkmInterAdActivity::class.java))
            return
        }
        if (!isAdReady(false)) {
            listener.onAdShowFail(error)
            return
        }
        AdSdkHolder.controller.showInter(activity, INTER_UNIT, DismissForwarder(listener))
    }

    private class TormeraShowForwarder(private val listener: AdDismissListener) : AdEventListener {
        override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) = Unit
        override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) = Unit
        override fun onAdShown(scriptName: String, adNetworkName: String) = listener.onShowStarted(0)
        override fun onAdDismissed(scriptName: String, adNetworkName: String) = listener.onAdDismiss()
        override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) = listener.onAdShowFail(error)
    }

    private class DismissForwarder(private val listener: AdDismissListener) : InterstitialAdListener {
        override fun onAdsShowed() = listener.onShowStarted(0)
        override fun onAdsDismiss() = listener.onAdDismiss()
        override fun onAdsShowFail(error: IKAdError) = listener.onAdShowFail(error)
        override fun onAdsShowTimeout() = listener.onAdShowFail(IKAdError(IKSdkErrorCode.LOADING_AD_TIMEOUT))
    }
}
