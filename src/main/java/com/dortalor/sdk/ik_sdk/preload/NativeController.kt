package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.admanager.AdManagerNativeLoader
import com.dortalor.sdk.ik_sdk.ad_show.CoreAdLoader
import com.dortalor.sdk.ik_sdk.ads3.AdState
import com.dortalor.sdk.ik_sdk.ads.ScreenAdCallback
import com.dortalor.sdk.ik_sdk.ads4.AdShowListener2
import com.dortalor.sdk.ik_sdk.ads7.AdCoreLoader
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import vm.h1_2
import vm.o0_2
import kotlin.jvm.internal.Ref
import model.AdObjectHolder

internal object NativeController : AdCacheManager() {

    override val adFormat: IKAdFormat = IKAdFormat.NATIVE_FULL

    /** Runs the controller's loads and shows. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The last native full-screen config read. */
    private var cachedDto: IKSdkNativeFullScreenDto? = null

    /** The config that [awaitFullScreenAd] read last; callers read it once that returns. */
    override val baseDto: IKSdkNativeFullScreenDto?
        get() = cachedDto

    override suspend fun awaitConfig() {
        awaitFullScreenAd()
    }

    /**
     * Created on first access, so using the object without showing ads builds no controller.
     */
    val adMobController: AdCoreLoader by lazy {
        createAdMobController()
    }

    /**
     * These three controllers are always null in this object.
     */
    val maxController: NativeAdController?
        get() = null
    val backupController: AdLoader2?
        get() = null
    val adController: AdLoader2?
        get() = null

    /**
     * Lazy for the same reason as the AdMob controller.
     */
    val adManagerController: AdManagerNativeLoader by lazy {
        createAdManagerController()
    }

    /** One load with priorities (LoadAdLambda, ShowAdWithPriority) runs at a time. */
    val mutex: Lazy<Mutex> = lazy { Mutex() }

    override val adMobAd: AdLoader2?
        get() = adMobController
    override val adManagerAd: AdLoader2?
        get() = adManagerController

    suspend fun fetchAdConfig() = AdCache.fetchAdConfig()

    /* ----------------------------------------------------------------------------
     * 1.  ACCESS NATIVE DTO
     * --------------------------------------------------------------------------*/

    suspend fun awaitFullScreenAd(): IKSdkNativeFullScreenDto? {
        // luôn lấy config mới, chỉ ghi đè cache khi có dữ liệu
        RemoteConfigRepository.getNativeFullScreenDto()?.let { cachedDto = it }

        // nếu cache vẫn rỗng → tạm delay, sau đó refresh lần nữa
        if (cachedDto == null) {
            // Each retry waits one second, so a missing config can hold the caller for about two
            // seconds over three fetches.
            delay(1000)
            RemoteConfigRepository.getNativeFullScreenDto()?.let { cachedDto = it }
        }

        // cache đã có – trả về cho caller
        cachedDto?.let { return it }

        // thử lần cuối sau một lần delay nữa
        delay(1000)
        // Final attempt; the result can still be null. A null fetch never clears a previously
        // cached DTO.
        RemoteConfigRepository.getNativeFullScreenDto()?.let { cachedDto = it }
        return cachedDto
    }

    /**
     * Collects the priorities of the loaded ads of AdMob, Ad Manager and MAX.
     */
    suspend fun getAdPriorityList(checkAvailable: Boolean): ArrayList<SDKAdPriorityDto> {
        val priorities = ArrayList<SDKAdPriorityDto>()
        // At most 8 entries per network, in the order AdMob, Ad Manager, MAX; MAX always adds
        // nothing because maxController is null.
        addAdPriorities(checkAvailable, priorities, AdNetwork.AD_MOB, 8)
        addAdPriorities(checkAvailable, priorities, AdNetwork.AD_MANAGER, 8)
        addAdPriorities(checkAvailable, priorities, AdNetwork.AD_MAX, 8)
        return priorities
    }

    suspend fun addAdPriorities(
        checkAvailable: Boolean,
        priorities: ArrayList<SDKAdPriorityDto>,
        adNetwork: AdNetwork,
        count: Int
    ) {
        val loadedAds = when (adNetwork) {
            AdNetwork.AD_MOB -> adMobController.getLoadedAds(checkAvailable, count)
            AdNetwork.AD_MANAGER -> adManagerController.getLoadedAds(checkAvailable, count)
            // maxController is always null here, so this yields an empty list.
            AdNetwork.AD_MAX -> maxController?.let {
                it.getLoadedAds(checkAvailable, count)
            } ?: emptyList()

            else -> emptyList()
        }

        val iterator = loadedAds.iterator()
        while (iterator.hasNext()) {
            // A throwing next() is treated like a missing entry and ends the scan.
            val ad = runCatching { iterator.next() }.getOrNull()
            // stop at the first entry without a loaded ad
            if (ad == null || ad.loadedAd == null) {
                // Stops at the first entry without a loaded ad, so loaded ads listed after a gap
                // are not counted.
                break
            }
            priorities.add(SDKAdPriorityDto(adNetwork.value, ad.adPriority, ad.showPriority))
        }
    }

    /* ----------------------------------------------------------------------------
     * 2.  SHOW NATIVE FULL AD – MAIN LOGIC
     * --------------------------------------------------------------------------*/

    // HÀM CHÍNH
    fun showNativeAd(
        screen: String,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: AdEventListener4,
        isMixedVariant: Boolean = false,
        isAddListenerJob: Boolean = false
    ) {
        val TAG = "IKNativeController_"
        AdLogger.logVerbose(TAG) { "showAdNormal" }

        // Returns immediately; loading and every listener callback happen later inside this
        // coroutine.
        scope.launchOnDispatcher(o0_2.a) {
            showAdIfValid(
                isAddListenerJob,
                adListener,
                screen,
                isMixedVariant,
                itemAds
            )
        }
    }

    /**
     * Báo lỗi ngay nếu [isAddListener] là false,
     * ngược lại tiếp tục load and show.
     */
    suspend fun showAdIfValid(
        isAddListener: Boolean,
        adListener: AdEventListener4,
        screenId: String,
        isMixedVariant: Boolean,
        itemAds: IKSdkProdWidgetDetailDto,
    ) {
        val TAG = "IKNativeController_"
        // check for valid ads to show
        if (!isAddListener) {
            adListener.onAdShowFail(
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                "",
                UNKNOWN
            )
            return
        } else {
            AdLogger.logVerbose(TAG) { "showAdNormal_ loadAndShow" }
        }

        // Passed once to RetryAdListener2 and never changed afterwards.
        var retryCount = 1

        // collect ad resource
        loadAndShowWithFallback(
            screenId,

            RetryAdListener2(
                listener = adListener,
                screen = screenId,
                canRetry = isMixedVariant,
                retryCount = Ref.IntRef().apply { element = retryCount },
                itemAds = itemAds
            ),


            itemAds,
            defaultError = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
    }


    // Hỗ trợ
    /**
     * This will load and show ad with fallback mechanism.
     *
     * @param screenId IKAd screenId which configured in IKAd server.
     * @param adListener Listener of Ad event.
     * @param itemAds Widget detail representing itemAds.
     * @param defaultError Default error which will deliver to [RetryAdListener2.onAdShowFail] if no filed ads.
     */
    suspend fun loadAndShowWithFallback(
        screenId: String,
        adListener: RetryAdListener2,
        itemAds: IKSdkProdWidgetDetailDto,
        defaultError: IKAdError
    ) {
        val TAG = "IKNativeController_"

        AdLogger.logVerbose(TAG) { "loadAndShowAd" }

        // fail fast when the check does not pass
        if (!PremiumChecker.canShowAds()) {
            adListener.onAdShowFail(
                defaultError,
                "",
                UNKNOWN
            )
            AdLogger
                .logVerbose(TAG) {
                    "loadAndShowAd_ onAdShowFail_ $defaultError"
                }
            return
        }

        // get cached ads resource.
        val ikSdkNativeFullScreenDto = awaitFullScreenAd()

        // A null DTO and a DTO with null or empty adapters both fall back to the backup path.
        if (ikSdkNativeFullScreenDto?.adapters.isNullOrEmpty()) {
            loadAndShowBackupAd(
                screenId = screenId,
                itemAds = itemAds,
                error = defaultError,
                fullScreenAdListener = adListener,

                )

            AdLogger
                .logVerbose(TAG) {
                    "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
                }
            return
        }
        val adUnits: List<IKAdapterDto>? = ikSdkNativeFullScreenDto?.adapters
        // Only an explicit true excludes a unit; a null disableLoadAndShow keeps it.
        val adUnitsToLoad = adUnits?.filter {
            it.disableLoadAndShow != true
        }


        if (adUnitsToLoad.isNullOrEmpty()) {
            loadAndShowBackupAd(
                screenId = screenId,
                itemAds = itemAds,
                error = defaultError,
                fullScreenAdListener = adListener,

                )
            return
        }

        // App keys for FairBid and Tormera are registered before any load starts; units with a
        // null appKey are skipped without error.
        adUnitsToLoad.forEach { adUnit: IKAdapterDto ->
            if (adUnit.adNetwork == AdNetwork.AD_FAIR_BID.value) {
                adUnit.appKey?.let { CoreAdLoader.register(it) }
            } else if (adUnit.adNetwork == AdNetwork.TORMERA.value) {
                adUnit.appKey?.let { AdState.register(it) }
            }
        }

        val adUnitsSorted = withContext(o0_2.a) {
            AdUnitSorter(ArrayList(adUnitsToLoad)).sortAdUnits()
        }

        // Checked again after sorting because sortAdapters can return nothing even for a non-empty
        // input.
        if (adUnitsSorted.isEmpty()) {
            loadAndShowBackupAd(
                screenId = screenId,
                itemAds = itemAds,
                error = defaultError,
                fullScreenAdListener = adListener,

                )
            AdLogger.logVerbose(TAG) {
                "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
            }
            return
        }

        var isShown = false
        // Networks are tried strictly one at a time in sorted order; the first successful load
        // stops the loop, so later units are never requested.
        for ((adNetwork, _, adUnit) in adUnitsSorted) {
            val isSuccess = loadAdForNetwork(
                screenId,
                adNetwork,
                adUnit,
                DelegatingAdListener(adListener)
            )

            if (isSuccess) {
                isShown = true
                break
            }
        }

        // no network could show an ad → fall back to backup
        if (!isShown) {
            // Reached only after every sorted unit has returned false.
            loadAndShowBackupAd(
                screenId = screenId,
                itemAds = itemAds,
                error = defaultError,
                fullScreenAdListener = adListener,
            )
            AdLogger.logVerbose(TAG) {
                "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
            }
        }
    }

    /**
     * Load ad with [adController] and wait until the load result is delivered.
     *
     * @param adController Controller of the ad network to load.
     * @param screenId IKAd screenId which configured in IKAd server.
     * @param label Label handed to the load listener.
     * @param adUnit Ad unit of some ad network.
     * @param adCallbackNoReward Delegating Ad listener.
     */
    suspend fun loadAdUnit(
        adController: NativeAdController,
        screenId: String,
        label: String,
        adUnit: IKAdUnitDto,
        adCallbackNoReward: DelegatingAdListener
    ): Boolean {
        val ad = CompletableDeferred<Boolean>()
        val adDtoLoadListener = AdCallbackDelegate(
            loadResult = ad,
            delegate = adCallbackNoReward,
        )

        adController.log("showAd load 1")
        adController.loadCoreAd(
            scope = scope,
            adUnit = adUnit,
            key = adController.adKey,
            screen = screenId,
            order = 0,
            preload = false,
            listener = NativeLoadListener(
                adController,
                scope,
                label,
                screenId,
                adDtoLoadListener
            )
        )

        // Suspends until the AdCallbackDelegate completes the deferred, so the caller's loop tries
        // the next network only after this load has resolved.
        return ad.await()
    }

    /**
     * Load ad for one network,
     * which defined in [AdNetwork], and config on IKAd server.
     */
    suspend fun loadAdForNetwork(
        screenId: String,
        adNetwork: String,
        adUnit: IKAdUnitDto,
        adCallback: DelegatingAdListener
    ): Boolean {
        val TAG = "IKNativeController_"

        AdLogger
            .logVerbose(TAG) {
                "loadAndShowAdNetwork"
            }

        return when (adNetwork) {
            AdNetwork.AD_MOB.value -> {
                loadAdUnit(
                    adMobController,
                    screenId,
                    "",
                    adUnit,
                    adCallback
                )
            }

            AdNetwork.AD_MANAGER.value -> {
                loadAdUnit(
                    adManagerController,
                    screenId,
                    "",
                    adUnit,
                    adCallback
                )
            }

            // MAX is skipped without notifying the listener, so the caller moves on silently to
            // the next unit.
            AdNetwork.AD_MAX.value -> {
                false
            }

            else -> {
                // An unrecognised network reports NO_DATA_TO_LOAD_AD to the listener but still
                // returns false, so the loop continues and the listener can receive several
                // failures for one show request.
                adCallback.onAdShowFail(
                    IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD),
                    "",
                    UNKNOWN
                )
                AdLogger
                    .logVerbose(TAG) {
                        "loadAdForNetwork_ onAdShowFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
                    }
                false
            }
        }
    }

    /**
     * Fall back to the backup ad; fails right away when backup is disabled.
     */
    fun loadAndShowBackupAd(
        screenId: String,
        itemAds: IKSdkProdWidgetDetailDto,
        error: IKAdError,
        fullScreenAdListener: AdEventListener4?
    ) {
        val TAG = "IKNativeController_"

        AdLogger.logVerbose(TAG) { "loadAndShowBackupAd" }

        // Compared with false on purpose: a null enableBackup is treated as enabled and reaches
        // the backup path.
        if (itemAds.enableBackup == false) {
            fullScreenAdListener?.onAdShowFail(
                error,
                "",
                UNKNOWN
            )
            AdLogger
                .logVerbose(TAG) {
                    "loadAndShowBackupAd_ onAdShowFail_ disable backup"
                }
            return
        }

        // The backup config's native unit is loaded and shown (LoadBackupAdLambda) inside the
        // supervisor job, so a failure here does not cancel other work in the scope.
        scope.launchWithSupervisorJob {
            LoadBackupAdLambda(fullScreenAdListener, error, screenId).invoke()
        }
    }

    /**
     * Load ad with [x1], reporting the events to [callbackListener].
     *
     * @param screenId IKAd screenId which configured in IKAd server.
     * @param itemAds Widget detail representing itemAd.
     */
    fun loadAdWithCallback(
        x1: NativeAdController,
        screenId: String,
        callbackListener: AdEventListener4?,
        itemAds: IKSdkProdWidgetDetailDto,
        callbackListener2: Job?,
    ) {
        val TAG = "IKNativeController_"

        AdLogger.logVerbose(TAG) { "showAdNetwork" }

        x1.loadAd(
            scope,
            screenId,
            LoadWithCallbackListener(callbackListener, callbackListener2, screenId, itemAds)
        )
    }

    fun loadAd(
        x1: NativeAdController,
        screenId: String,
        callbackListener: AdEventListener4?,
    ) {
        val TAG = "IKNativeController_"

        AdLogger
            .logVerbose(TAG) {
                "showAdNetworkBackup_ showAvailableAd"
            }

        x1.loadAd(
            scope,
            screenId,
            LoadAdListener(callbackListener)
        )
    }

    /** The ads that the native loaders hold, of every network. */
    suspend fun getLoadedAdList(): List<IKSdkBaseLoadedAd> =
        listOfNotNull(adMobController, adManagerController, maxController).flatMap { it.getLoadedAds(false, 8) }

    /**
     * Preloads the native ads of the config's networks for the next show of [screen]; [listener]
     * hears whether one of them has an ad ready.
     */
    fun loadAd(screen: String, listener: AdLoadListener) {
        AdLogger.logVerbose("IKNativeController_") { "loadAd $screen" }
        scope.launchWithSupervisorJob { preload(scope, listener) }
    }

    /**
     * Loads a native ad of [screen] for the app to show later in its widget: [listener] gets the
     * best cached ad (loaded first when none is cached) in an AdObjectHolder (loadAdCoroutine).
     */
    fun loadDisplayAd(screen: String, listener: app.listener.AdLoadListener?) {
        scope.launchWithSupervisorJob { loadAdCoroutine(ScreenAdCallback(listener, screen), screen) }
    }

    /** Shows [displayAd], loaded by [loadDisplayAd], through its network's loader; [callback] hears the show. */
    fun showAd(screen: String, displayAd: AdObjectHolder, callback: AdShowListener2) {
        AdNetworkShowRunner(displayAd, screen, DisplayAdViewListener(callback), callback).show()
    }

    override fun backupAdapter(): IKAdapterDto? = AdCache.fetchAdConfig()?.nativeAd

    /** The adapters of the native full-screen config. */
    override suspend fun fetchAdapterConfig(): List<IKAdapterDto> = awaitFullScreenAd()?.adapters.orEmpty()

    // Hằng số
    private val UNKNOWN = "unknown"


    private fun createAdManagerController(): AdManagerNativeLoader {
        return AdManagerNativeLoader()
    }


    private fun createAdMobController(): AdCoreLoader {
        return AdCoreLoader()
    }
}
