package com.dortalor.sdk.ik_sdk.loader

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * One network's loader of one ad format: it requests ads of the adapter's units through
 * [loadCoreAd], keeps the loaded ones in [loadedAds] (the backup units' in [backupAds]), each list
 * guarded by its mutex, and hands the best one out for a show.
 */
abstract class AdLoader2(network: AdNetwork) {
    /** The network's name, as the loaded ads and the listeners carry it. */
    val adNetwork: String = network.value

    val networkName: String
        get() = adNetwork

    /** The format: "reward", "open", "native", ... */
    abstract val adType: String

    /** The loader's name in the logs and events, e.g. "reward_admob". */
    open val adKey: String
        get() = adType + "_" + networkName

    val loadedAds = ArrayList<IKSdkBaseLoadedAd>()
    val mutex = Mutex()
    val backupAds = ArrayList<IKSdkBaseLoadedAd>()
    val backupMutex = Mutex()

    /** Runs the loader's own jobs, such as the requests' timeouts. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Volatile
    var isLoading = false
        private set

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun log(message: String) = AdLogger.log(adKey) { message }

    fun logInfo(message: String) = AdLogger.info(adKey) { message }

    fun logMessage(message: String) = log(message)

    fun logError(message: String) = AdLogger.log(android.util.Log.ERROR, "", adKey, true) { message }

    /** Reports each paid event of the ad of [adUnitId], shown on [placement], to Adjust and the analytics. */
    fun paidEventListener(adUnitId: String, adapterClassName: String?, placement: String): OnPaidEventListener =
        OnPaidEventListener { adValue ->
            val revenue = adValue.valueMicros.toDouble() / 1_000_000.0
            for (event in listOf(SdkConfig.paidAdImpressionEvent, SdkConfig.paidAdImpressionAllEvent)) {
                AnalyticsEvents.logAdEvent(
                    event, revenue, adValue.currencyCode, adUnitId,
                    adapterClassName ?: "unknown", adNetwork, adType, "", placement,
                )
            }
            Adjust.trackAdRevenue(AdjustAdRevenue("admob_sdk").apply {
                setRevenue(revenue, adValue.currencyCode)
                setAdRevenuePlacement(adType)
                setAdRevenueUnit(adUnitId)
            })
        }

    /** Logs the load of [adId] (priority [priority]) on [screen], with the time since [startTime]. */
    fun recordLoaded(startTime: Long, priority: Int, screen: String, adId: String) =
        log("load done p=$priority $adId $screen in ${System.currentTimeMillis() - startTime} ms")

    fun recordFailed(startTime: Long, priority: Int, screen: String, adId: String, message: String, code: String) =
        logError("load fail p=$priority $adId $screen after ${System.currentTimeMillis() - startTime} ms: $code $message")

    fun reportTimeout(startTime: Long, priority: Int, adUnitId: String, screen: String, message: String, code: String) =
        logError("load timeout p=$priority $adUnitId $screen after ${System.currentTimeMillis() - startTime} ms: $code $message")

    /**
     * The context and trimmed unit id of a request of [adUnit], or null once [listener] has heard why no request goes
     * out: no context, a blank unit, or (given [readyMaxAgeHours]) enough ready ads of the unit's priority cached.
     */
    suspend fun requestTarget(adUnit: IKAdUnitDto, listener: AdRequestCallback, readyMaxAgeHours: Int? = null): Pair<Context, String>? {
        log("loadCoreAd pre start")
        val context = AppContextProvider.getContext()
        val unitId = adUnit.adUnitId?.trim()
        val error = when {
            context == null -> IKSdkErrorCode.CONTEXT_NOT_VALID
            unitId.isNullOrBlank() -> IKSdkErrorCode.UNIT_AD_NOT_VALID
            readyMaxAgeHours != null && checkAdReady(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, readyMaxAgeHours) ->
                IKSdkErrorCode.READY_CURRENT_AD
            else -> {
                log("loadCoreAd start")
                return context to unitId
            }
        }
        listener.onAdFailedToLoad(adNetwork, IKAdError(error))
        log("loadCoreAd $error")
        return null
    }

    /**
     * Starts the request of [adUnit] on [screen] and returns the handler of its outcome: the first of a loaded ad (cached
     * at [order]) or an error reaches [listener], a later one nothing.
     */
    fun startRequest(scope: CoroutineScope, adUnit: IKAdUnitDto, screen: String, order: Int, listener: AdRequestCallback) =
        RequestOutcome(scope, adUnit, screen, order, com.dortalor.sdk.ik_sdk.loader.AdLoadCallback(adNetwork, adUnit, listener))

    inner class RequestOutcome(
        private val scope: CoroutineScope,
        private val adUnit: IKAdUnitDto,
        private val screen: String,
        private val order: Int,
        private var callback: com.dortalor.sdk.ik_sdk.loader.AdLoadCallback?,
    ) {
        init {
            callback?.onStart(this@AdLoader2, screen)
        }

        fun loaded(ad: Any) {
            log("loadCoreAd onAdLoaded")
            callback?.onLoaded(this@AdLoader2, scope, buildLoadedAd(order, ad, adUnit), screen)
            callback = null
        }

        fun failed(error: LoadAdError) = failed(IKAdError(error))

        fun failed(error: IKAdError) {
            log("loadCoreAd onAdFailedToLoad, $error")
            callback?.onFailed(this@AdLoader2, error, screen)
            callback = null
        }
    }

    /** Requests one ad of [adUnit] from the network; the outcome goes to [listener]. */
    abstract suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    )

    /** The loaded ad of [source], as the caches keep it: its unit's priority (else [priority]), shown in the order [priority]. */
    fun buildLoadedAd(priority: Int, source: Any?, adUnitDto: IKAdUnitDto): IKSdkBaseLoadedAd =
        IKSdkBaseLoadedAd(adUnitDto.adUnitId, source, adUnitDto.adPriority ?: priority, priority).also {
            it.adNetwork = adNetwork
            it.adFormat = adType
            it.lastTimeLoaded = Date().time
        }

    /**
     * Loads the adapter's waterfall: every unit at once when the adapter preloads, else the unit
     * that [PreloadAdSelector] picks. The first outcome reaches [listener].
     */
    fun loadAd(scope: CoroutineScope, context: Context, adapter: IKAdapterDto, listener: AdLoadListener) {
        val listenerRef = Ref.ObjectRef<AdLoadListener?>()
        listenerRef.element = listener
        scope.launch { LoadWaterfallLambda(adapter, this@AdLoader2, scope, listenerRef, context).loadWaterfall() }
    }

    /** Loads all units of [adapter], [CONCURRENCY] at a time; ads already cached are not loaded again. */
    open suspend fun preload(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadListener) {
        WaterfallLoadLambda(
            adapter.adData.orEmpty(), this, listener, CONCURRENCY, scope,
            "preload_" + (adapter.adNetwork ?: networkName), 0, Ref.IntRef(),
        ).loadAll()
    }

    /** Loads one unit; a loaded ad goes into the cache before [listener] hears of it. */
    suspend fun loadNetwork(scope: CoroutineScope, unit: IKAdUnitDto, order: Int, screen: String, listener: AdLoadCallback) {
        loadCoreAd(scope, unit, adKey, screen, order, false, SingleAdListener(this, listener, scope))
    }

    suspend fun loadUnit(scope: CoroutineScope, unit: IKAdUnitDto, screen: String, order: Int, listener: AdRequestCallback) {
        loadCoreAd(scope, unit, adKey, screen, order, true, listener)
    }

    /** Loads one unit for [screen] and waits for the outcome: true once its ad is in the cache. */
    suspend fun loadAdUnit2(scope: CoroutineScope, screen: String, unit: IKAdUnitDto, order: Int): Boolean {
        val outcome = CompletableDeferred<IKSdkBaseLoadedAd?>()
        loadUnit(scope, unit, screen, order, object : AdRequestCallback {
            override fun onAdLoaded(adNetwork: String, loadedAd: IKSdkBaseLoadedAd?) {
                outcome.complete(loadedAd)
            }

            override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
                outcome.complete(null)
            }
        })
        val ad = outcome.await() ?: return false
        handleLoadedAd(ad)
        return true
    }

    /**
     * Loads one backup unit into [backupAds], unless enough ready ads are cached; the load goes out
     * for the script [adsScriptName] (the format's name unless given) at the order [priority].
     */
    suspend fun loadBackupAd(
        scope: CoroutineScope, adUnit: IKAdUnitDto, listener: AdLoadListener?, adsScriptName: String = adType, priority: Int = 0,
    ) {
        val listenerRef = Ref.ObjectRef<AdLoadListener?>()
        listenerRef.element = listener
        BackupAdLoadJob(this, adUnit, listenerRef, scope, adsScriptName, priority).run()
    }

    suspend fun handleLoadedAd(ad: IKSdkBaseLoadedAd?) {
        if (ad != null) addToCache(ad)
    }

    suspend fun addToCache(ad: IKSdkBaseLoadedAd) = updateList(loadedAds, mutex) {
        it.add(ad)
        it.sortWith(AdComparator())
    }

    suspend fun addToBackup(ad: IKSdkBaseLoadedAd) = updateList(backupAds, backupMutex) { it.add(ad) }

    suspend fun removeFromCache(ad: IKSdkBaseLoadedAd) = updateList(loadedAds, mutex) { it.remove(ad) }

    suspend fun removeFromBackup(ad: IKSdkBaseLoadedAd) = updateList(backupAds, backupMutex) { it.remove(ad) }

    /** Takes [ad], picked as the best of all networks for a show, out of the cache. */
    suspend fun loadBest(ad: IKSdkBaseLoadedAd) = removeFromCache(ad)

    /** Drops the ads of [list] that are gone or, when [maxAgeHours] is above zero, older than that, and sorts the rest. */
    suspend fun cleanCache(list: ArrayList<IKSdkBaseLoadedAd>, maxAgeHours: Int, listMutex: Mutex) {
        AdCacheCleanupJob(maxAgeHours, this, list, listMutex).run()
    }

    suspend fun <T> updateList(list: ArrayList<IKSdkBaseLoadedAd>, listMutex: Mutex, block: (ArrayList<IKSdkBaseLoadedAd>) -> T): T =
        listMutex.withLock { block(list) }

    suspend fun queryAds(
        list: ArrayList<IKSdkBaseLoadedAd>, listMutex: Mutex, predicate: (IKSdkBaseLoadedAd) -> Boolean,
    ): List<IKSdkBaseLoadedAd> = listMutex.withLock { list.filter(predicate) }

    suspend fun findAd(
        list: ArrayList<IKSdkBaseLoadedAd>, listMutex: Mutex, predicate: (IKSdkBaseLoadedAd) -> Boolean,
    ): IKSdkBaseLoadedAd? = listMutex.withLock { list.firstOrNull(predicate) }

    suspend fun pickAd(
        list: ArrayList<IKSdkBaseLoadedAd>, listMutex: Mutex, selector: (IKSdkBaseLoadedAd) -> Int,
    ): IKSdkBaseLoadedAd? = listMutex.withLock { list.maxByOrNull(selector) }

    suspend fun removeAds(list: ArrayList<IKSdkBaseLoadedAd>, ads: Set<IKSdkBaseLoadedAd>, listMutex: Mutex) =
        listMutex.withLock { list.removeAll(ads) }

    /** The best cached ad, taken out of the cache for a show; a backup ad when none is cached. */
    suspend fun takeAd(maxAgeHours: Int): IKSdkBaseLoadedAd? = FindAdCoroutine(this, maxAgeHours).invoke()

    /** The ad a show asks for: the best cached one ([takeAd]). */
    suspend fun loadAd(maxAgeHours: Int): IKSdkBaseLoadedAd? = takeAd(maxAgeHours)

    /** Whether a ready ad is cached (of priority [priority] or more), so that no new request is needed. */
    suspend fun checkAdReady(priority: Int, cacheSize: Int, maxAgeHours: Int): Boolean =
        PriorityAdCountJob(this, maxAgeHours, cacheSize, priority).run()

    suspend fun hasLoadedAd(maxAgeHours: Int, onlyCached: Boolean): Boolean =
        HasLoadedAdLambda(this, maxAgeHours, onlyCached).invoke()

    /** The cached ads, best first; with [checkAvailable], the ones gone or older than [maxAgeHours] are dropped first. */
    suspend fun getLoadedAds(checkAvailable: Boolean, maxAgeHours: Int): List<IKSdkBaseLoadedAd> {
        if (checkAvailable) cleanCache(loadedAds, maxAgeHours, mutex)
        return queryAds(loadedAds, mutex) { true }
    }

    companion object {
        const val CONCURRENCY = 3
    }
}
