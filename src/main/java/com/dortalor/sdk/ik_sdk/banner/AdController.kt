package com.dortalor.sdk.ik_sdk.banner

import android.content.Context
import app.ads.AdSdkHolder
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.sdk.ik_sdk.ad.MaxAdNetwork
import com.dortalor.sdk.ik_sdk.ads2.BannerAdRepository
import com.dortalor.sdk.ik_sdk.admanager.BannerSizeLoader
import com.dortalor.sdk.ik_sdk.ads7.BannerInlineAdLoader
import com.dortalor.sdk.ik_sdk.ads3.TormeraAdLoader
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.dortalor.sdk.ik_sdk.loader.BackupLoadListener
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import com.dortalor.sdk.ik_sdk.ad_show.BannerAdManager
import com.dortalor.sdk.ik_sdk.fairbid.isFairBidSdkAvailable
import java.util.concurrent.ConcurrentHashMap

/**
 * The banner format's controller. A screen's banner comes from the SDK's hub (the app's preload of
 * that screen, else a fresh Ad Manager load, as for the widget) and reaches the show's listener as
 * the loaded ad; the screen's load listener, when one is set, hears the outcome too. Callbacks come
 * on the main thread.
 */
object AdController : AdCacheManager() {
    private const val UNKNOWN = "unknown"

    override val adFormat: IKAdFormat
        get() = IKAdFormat.BANNER

    private val loadListeners = ConcurrentHashMap<String, AdLoadListener>()

    /** The job that holds the shown banner's network open; null once a backup is shown. */
    @Volatile
    var closeHandler: Job? = null
        private set

    /** The backup network's show in flight, if any; DelegatingAdListener2 clears it when that show ends. */
    @Volatile
    var showBackupJob: Job? = null

    fun setLoadListener(screen: String, listener: AdLoadListener) {
        loadListeners[screen] = listener
    }

    /** The banner's part of the SDK's load sequence (InitPipeline): preloads the banner of each screen that listens. */
    fun runLoadSequence() {
        loadListeners.keys.forEach { AdSdkHolder.controller.preloadBanner(it) }
    }

    fun setCloseHandler(job: Job?) {
        closeHandler = job
    }

    /**
     * Loads and shows the banner of [screen] for [listener]. Only a show that adds its listener job
     * ([isAddListenerJob]) goes on; any other fails at once with NOT_VALID_ADS_TO_SHOW.
     */
    fun showAd(
        screen: String,
        itemAds: IKSdkProdWidgetDetailDto,
        listener: AdEventListener4?,
        isMixedVariant: Boolean,
        isAddListenerJob: Boolean
    ) {
        if (!isAddListenerJob) {
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), "", UNKNOWN)
            return
        }
        val context = AppContextProvider.getContext()
        val error = when {
            context == null -> IKSdkErrorCode.CONTEXT_NOT_VALID
            PremiumChecker.isPremium(context) -> IKSdkErrorCode.USER_PREMIUM
            itemAds.enable != true -> IKSdkErrorCode.DISABLE_SHOW
            else -> null
        }
        if (error != null || context == null) {
            notifyLoadFail(screen, IKAdError(error ?: IKSdkErrorCode.CONTEXT_NOT_VALID), listener)
            return
        }
        log("showAd") { "$screen, mixed=$isMixedVariant" }
        // A banner that the networks' loaders hold (the screen's preload, PreloadBannerCoroutine)
        // is shown before the hub's.
        if (networkLoaders().any { it.loadedAds.isNotEmpty() }) {
            scope.launch { showNetworkBanner(screen, itemAds, listener) }
            return
        }
        // The load's outcome reaches the listener through the retry listener, which turns a failed
        // load into a show failure (one retry of a mixed variant whose current ad is ready).
        val showListener = RetryAdCallback(listener, screen, isMixedVariant, Ref.IntRef().apply { element = 1 }, itemAds)
        loadBanner(context, screen, { ad ->
            // The screen's load listener hears first: the retry listener then replaces it.
            loadListeners[screen]?.onAdLoaded()
            showListener.onAdLoaded(ad, screen, ad.adNetwork)
        }, { loadError -> notifyLoadFail(screen, loadError, showListener) })
    }

    /**
     * The banner of [screen] from the SDK's hub: the app's preload of that screen
     * (AdSdkHolder.preloadBanner) when there is one, else a fresh load. A preloaded banner that has
     * already loaded is handed on at once.
     */
    private fun loadBanner(
        context: Context,
        screen: String,
        onLoaded: (IKSdkBaseLoadedAd) -> Unit,
        onFailed: (IKAdError) -> Unit
    ) {
        setLoading(true)
        val adView = AdSdkHolder.controller.takeBanner(context, screen)
        val adListener = object : AdListener() {
            override fun onAdLoaded() {
                setLoading(false)
                onLoaded(IKSdkBaseLoadedAd(screen, adView).apply {
                    adNetwork = AdNetwork.AD_MANAGER.value
                    adFormat = IKAdFormat.BANNER.value
                    lastTimeLoaded = System.currentTimeMillis()
                })
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                setLoading(false)
                onFailed(IKAdError(error))
            }
        }
        adView.adListener = adListener
        if (adView.childCount > 0) adListener.onAdLoaded()
    }

    /**
     * After the network's show failed: the screen's banner is loaded once more as the backup,
     * reported through [BackupBannerListener], which clears the close handler when it ends.
     */
    fun handleShowFail(
        scriptName: String,
        widgetDetail: IKSdkProdWidgetDetailDto,
        error: IKAdError,
        delegate: AdEventListener4?
    ) {
        log("showAdNetworkBackup") { "$scriptName, $error" }
        showAd(scriptName, widgetDetail, BackupBannerListener(delegate), false, true)
    }

    /**
     * After the primary network's show failed on an inline banner: the backup config's banner, else
     * the screen's banner from the hub, is shown as the backup, reported through [BackupAdCallback].
     * Without an enabled config, or for a premium user, the failure goes on as it is.
     */
    fun showAdNetworkBackup(
        screen: String,
        widgetDetail: IKSdkProdWidgetDetailDto?,
        error: IKAdError,
        listener: AdEventListener?
    ) {
        val callback = BackupAdCallback(listener)
        val context = AppContextProvider.getContext()
        if (widgetDetail?.enable != true || context == null || PremiumChecker.isPremium(context)) {
            callback.onAdShowFail(error, "", UNKNOWN)
            return
        }
        log("showAdNetworkBackup") { "$screen, $error" }
        // The backup config's banner unit, when it has an enabled one, is loaded and shown
        // (BackupAdShowCoroutine); else the screen's banner from the hub.
        if (backupAdapter()?.enable == true) {
            scope.launch { BackupAdShowCoroutine(callback, error, screen).showBackupAd() }
            return
        }
        loadBanner(context, screen, { ad -> callback.onAdLoaded(ad, screen, ad.adNetwork) },
            { loadError -> callback.onAdShowFail(loadError, "", UNKNOWN) })
    }

    /**
     * Shows the banner that [loader] loaded as the backup (BackupAdLoadCallback) to [listener];
     * NO_AD_FROM_SERVER when the loader holds none.
     */
    fun showBackupAd(loader: AdSizeUtils, scriptName: String?, listener: AdEventListener4?) {
        val screen = scriptName.orEmpty()
        scope.launch {
            val ad = loader.takeAd(8)
            withContext(Dispatchers.Main) {
                if (ad != null) listener?.onAdLoaded(ad, screen, loader.adNetwork)
                else listener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), screen, loader.adNetwork)
            }
        }
    }

    /**
     * After the backup network's load failed (BannerLoadListener2): [network]'s banner loader of
     * [controller] loads that network's unit of the banner config and shows it as the backup
     * (BackupAdLoadCallback).
     */
    fun loadAndShowBackupAd(controller: AdCacheManager, scriptName: String, network: AdNetwork, callback: AdEventListener4?) {
        val loader = (if (network == AdNetwork.TORMERA) controller.tormeraAd else null) as? AdSizeUtils
        scope.launch {
            val adUnit = controller.fetchAdapterConfig().firstOrNull { it.adNetwork == network.value }?.adData?.firstOrNull()
            if (loader == null || adUnit == null) {
                withContext(Dispatchers.Main) {
                    callback?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), scriptName, network.value)
                }
                return@launch
            }
            loader.loadBackupAd(adsScope, adUnit, BackupLoadListener(BackupAdLoadCallback(callback, loader, scriptName), controller))
        }
    }

    /** One banner load with priorities (loadWithPriorities) runs at a time. */
    val mutex: Lazy<Mutex> = lazy { Mutex() }

    /**
     * The banner network loaders: AdMob's inline banner, Ad Manager's sized banner, MAX's banner,
     * FairBid's banner, the house (IK) banner and Tormera's banner.
     */
    val bannerInlineLoader: Lazy<AdSizeUtils?> = lazy { BannerInlineAdLoader() }
    val bannerSizeLoader: Lazy<AdSizeUtils?> = lazy { BannerSizeLoader() }
    val maxLoader: Lazy<AdSizeUtils?> = lazy { MaxAdNetwork() }
    val fairBidLoader: Lazy<AdSizeUtils?> = lazy { if (isFairBidSdkAvailable()) BannerAdManager() else null }
    val ikLoader: Lazy<AdSizeUtils?> = lazy { BannerAdRepository() }
    val tormeraLoader: Lazy<AdSizeUtils?> = lazy { TormeraAdLoader() }

    private fun networkLoaders() = listOf(bannerInlineLoader, bannerSizeLoader, maxLoader, fairBidLoader, ikLoader, tormeraLoader).mapNotNull { it.value }

    override val adMobAd: AdLoader2?
        get() = bannerInlineLoader.value
    override val adManagerAd: AdLoader2?
        get() = bannerSizeLoader.value
    override val maxAd: AdLoader2?
        get() = maxLoader.value
    override val fairBidAd: AdLoader2?
        get() = fairBidLoader.value
    override val placeholderAd: AdLoader2?
        get() = ikLoader.value
    override val tormeraAd: AdLoader2?
        get() = tormeraLoader.value

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The priorities of the banners that the network loaders hold, in the order AdMob, Ad Manager,
     * MAX, FairBid, IK; with [forceReload], the ads that are gone or too old are dropped first. The
     * loaders' banners all take the widget's size, so [adSize] picks no loader out.
     */
    suspend fun selectPriorities(adSize: IKAdSizeDto?, forceReload: Boolean): List<SDKAdPriorityDto> =
        networkLoaders()
            .flatMap { loader ->
                loader.getLoadedAds(forceReload, 8).map { SDKAdPriorityDto(loader.adNetwork, it.adPriority, it.showPriority) }
            }

    /**
     * The best banner that the network loaders hold (the lowest show priority, then ad priority, as
     * loadWithPriorities picks) is shown for [screen]; when none is left, the hub's ([fallback]).
     */
    private suspend fun showNetworkBanner(screen: String, itemAds: IKSdkProdWidgetDetailDto, listener: AdEventListener4?) {
        val best = selectPriorities(itemAds.adSize, true).minWithOrNull(compareBy({ it.showPriority }, { it.adPriority }))
        val loader = loaderOf(best?.adNetwork) as AdSizeUtils?
        withContext(Dispatchers.Main) {
            if (loader != null) showAdWith(loader, screen, listener, itemAds, Job()) else fallback(false, listener, screen, true, itemAds)
        }
    }

    /**
     * Shows [loader]'s best banner for [scriptName] through a [ShowAdNetworkListener], which holds
     * [job] as the close handler while it is up. Without a banner (or a listener to show it to) the
     * load fails and [job] is released at once.
     */
    fun showAdWith(
        loader: AdSizeUtils,
        scriptName: String?,
        listener: AdEventListener4?,
        widgetDetail: IKSdkProdWidgetDetailDto,
        job: Job
    ) {
        val screen = scriptName ?: widgetDetail.screenName.orEmpty()
        if (listener == null) {
            release(job)
            return
        }
        val showListener = ShowAdNetworkListener(listener, job, screen, widgetDetail)
        // The house banners go through their loader's own show, which hands on their impressions and clicks.
        if (loader is BannerAdRepository) return loader.showAd(scope, screen, showListener)
        // Tormera's banner is the roller's view, rebound to the show's listener (AdShowCoroutine).
        if (loader is TormeraAdLoader) return loader.showAd(scope, screen, showListener)
        scope.launch {
            val ad = loader.takeAd(8)
            withContext(Dispatchers.Main) {
                if (ad != null) {
                    showListener.onAdLoaded(ad, screen, loader.adNetwork)
                } else {
                    showListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), screen, loader.adNetwork)
                    release(job)
                }
            }
        }
    }

    /**
     * No network loader has a banner: a show takes the screen's banner from the hub ([showAd]); a
     * load without show preloads the banners for the next one.
     */
    fun fallback(
        forceReload: Boolean,
        listener: AdEventListener4?,
        scriptName: String?,
        showAd: Boolean,
        widgetDetail: IKSdkProdWidgetDetailDto
    ) {
        val screen = scriptName ?: widgetDetail.screenName.orEmpty()
        log("fallback") { "$screen, reload=$forceReload, show=$showAd" }
        if (showAd) showAd(screen, widgetDetail, listener, false, true) else loadAd(screen, NoOpAdLoadListener2())
    }

    /**
     * Preloads the banners of the banner config's networks into their loaders for the next show of
     * [screen]; [listener] hears whether one of them has a banner ready.
     */
    fun loadAd(screen: String?, listener: AdLoadListener) {
        log("loadAd") { "$screen" }
        scope.launch { preload(scope, listener) }
    }

    /** The banner config that [awaitReady] read last; a read that finds none keeps the one held. */
    @Volatile
    var sdkDto: IKSdkBannerDto? = null
        private set

    /** Reads the banner config into [sdkDto]; callers read [sdkDto] once it returns. */
    suspend fun awaitReady() {
        runCatching { RemoteConfigRepository.dao()?.getSDKBanner() }.getOrNull()?.let { sdkDto = it }
    }

    override fun backupAdapter(): IKAdapterDto? = AdCache.fetchAdConfig()?.banner

    /** The adapters of the banner config. */
    override suspend fun fetchAdapterConfig(): List<IKAdapterDto> =
        runCatching { RemoteConfigRepository.dao()?.getSDKBanner() }.getOrNull()?.adapters.orEmpty()

    private fun notifyLoadFail(screen: String, error: IKAdError, listener: AdEventListener4?) {
        loadListeners[screen]?.onAdLoadFail(error)
        listener?.onAdLoadFail(error, screen, UNKNOWN)
    }
}
