package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.sdk.ik_sdk.db.IConfigRepo
import com.dortalor.sdk.ik_sdk.remoteconfig.AppConfigHolder
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import vm.s_2

/**
 * One ad format's controller: it holds that format's loader of each network (null where the
 * format has none) and the format's loading flag. The formats' objects (RewardAds,
 * NativeController, ...) extend it.
 */
abstract class AdCacheManager {
    abstract val adFormat: IKAdFormat

    open val adMobAd: AdLoader2? get() = null
    open val adManagerAd: AdLoader2? get() = null
    open val maxAd: AdLoader2? get() = null
    open val fairBidAd: AdLoader2? get() = null
    /** The house (AD_IK) network's loader. */
    open val placeholderAd: AdLoader2? get() = null
    open val tormeraAd: AdLoader2? get() = null

    @Volatile
    var isLoading = false
        private set

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /** The format's own jobs: its loads and shows. */
    val adsScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Held through one show, so that a second show of the format waits for the first. */
    val showMutex = Mutex()

    /** True while an ad of this format is on screen. */
    @Volatile
    private var showing = false

    // Its JVM name differs from the setter of a format's own isShowing (ads5.AdManager keeps one).
    @JvmName("setAdShowing")
    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    fun isAdShowing(): Boolean = showing

    /** The SDK's config repository, null while its database is not open. */
    val configRepository: IConfigRepo?
        get() = AppConfigHolder.repository.value

    /** The reward config last read (RewardAds keeps it). */
    var rewardDto: IKSdkRewardDto? = null

    open suspend fun fetchRewardDto(): IKSdkRewardDto? = rewardDto

    /**
     * Whether one of the format's network loaders (AdMob, Ad Manager, MAX, FairBid, in that order)
     * holds an ad to show (within 8 hours); [onlyCached] as in [AdLoader2.hasLoadedAd].
     */
    open suspend fun hasAvailable(onlyCached: Boolean): Boolean =
        listOfNotNull(adMobAd, adManagerAd, maxAd, fairBidAd).any { it.hasLoadedAd(8, onlyCached) }

    /** The adapters (one per network) of the format's config. */
    open suspend fun fetchAdapterConfig(): List<IKAdapterDto> = emptyList()

    /** The format's config (load mode, queue size, adapters) as [awaitConfig] last read it. */
    open val baseDto: IKSdkBaseDto?
        get() = null

    /** Reads the format's config into [baseDto]; the waterfall's load reads it after this. */
    open suspend fun awaitConfig() = Unit

    /** The switched-on adapters of the config read for the load [id] (the format's unit). */
    fun fetchAdapters(id: String): List<IKAdapterDto>? {
        log("fetchAdapters") { id }
        return baseDto?.adapters?.filter { it.enable }
    }

    /** Loads [adapters] one after another until one has an ad ready (LoadAdFlow). */
    suspend fun loadSequential(scope: CoroutineScope, adapters: List<IKAdapterDto>, listener: AdLoadListener) {
        LoadAdFlow(this, scope, listener, adapters.iterator()).invoke(scope)
    }

    /**
     * Preloads [adapters] side by side, at most [maxQueue] at once (0: no limit); [listener] hears
     * whether one of them has an ad ready (else NO_AD_FROM_SERVER) once each has answered.
     */
    suspend fun loadParallel(scope: CoroutineScope, maxQueue: Int, adapters: List<IKAdapterDto>, listener: AdLoadListener) {
        val latch = CountDownLatch(adapters.size)
        val ready = AtomicBoolean(false)
        val lock = Semaphore(if (maxQueue > 0) maxQueue else adapters.size.coerceAtLeast(1))
        coroutineScope {
            adapters.forEach { dto -> launch { adapterPreloadLambda(scope, dto, this@AdCacheManager, latch, lock, ready) } }
        }
        runInterruptible(Dispatchers.IO) { latch.await() }
        if (ready.get()) listener.onAdLoaded() else listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
    }

    /** This format's loader of [adNetwork], null where the format has none. */
    fun loaderOf(adNetwork: String?): AdLoader2? = when (adNetwork) {
        AdNetwork.AD_MOB.value -> adMobAd
        AdNetwork.AD_MAX.value -> maxAd
        AdNetwork.AD_MANAGER.value -> adManagerAd
        AdNetwork.AD_FAIR_BID.value -> fairBidAd
        AdNetwork.AD_IK.value -> placeholderAd
        AdNetwork.TORMERA.value -> tormeraAd
        else -> null
    }

    /**
     * Adds to [priorities] one entry per ad of [adNetwork] loaded within [maxAgeHours] (the
     * candidates of a show, ShowAdsCoroutine); a network the format has no loader of adds nothing.
     */
    suspend fun loadNetworkAds(priorities: ArrayList<SDKAdPriorityDto>, adNetwork: AdNetwork, maxAgeHours: Int) {
        loaderOf(adNetwork.value)?.getLoadedAds(false, maxAgeHours)?.forEach {
            priorities.add(SDKAdPriorityDto(adNetwork.value, it.adPriority, it.showPriority))
        }
    }

    /**
     * Preloads the units of [dto] with its network's loader and waits for the outcome: true once an
     * ad is ready (an ad already loaded counts), false when it failed or the format has no loader
     * of that network.
     */
    suspend fun preload(scope: CoroutineScope, dto: IKAdapterDto): Boolean {
        val loader = loaderOf(dto.adNetwork) ?: return false
        val outcome = s_2()
        loader.preload(scope, dto, BooleanAdLoadListener(outcome))
        return outcome.w() as Boolean
    }

    /**
     * Preloads the adapters of the format's config one after another; [listener] hears whether one
     * of them has an ad ready (else NO_AD_FROM_SERVER).
     */
    suspend fun preload(scope: CoroutineScope, listener: AdLoadListener) = preload(scope, fetchAdapterConfig(), listener)

    /** Preloads [adapters] (the format's config as read by the caller; none when null) one after another, as above. */
    suspend fun preload(scope: CoroutineScope, adapters: List<*>?, listener: AdLoadListener) {
        var loaded = false
        adapters.orEmpty().filterIsInstance<IKAdapterDto>().forEach { adapter -> if (preload(scope, adapter)) loaded = true }
        if (loaded) listener.onAdLoaded() else listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
    }

    /** Tells [listener] whether a loader of this format holds a loaded ad (else NO_AD_FROM_SERVER). */
    suspend fun onReady(scope: CoroutineScope, listener: AdLoadListener) {
        val ready = listOfNotNull(adMobAd, adManagerAd, maxAd, fairBidAd, placeholderAd)
            .any { it.hasLoadedAd(8, false) }
        if (ready) listener.onAdLoaded() else listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
    }

    /** The format's backup adapter of the backup config (IKSdkBackupAdDto), null where it has none. */
    open fun backupAdapter(): IKAdapterDto? = null

    /**
     * Loads the format's backup unit (the enabled backup adapter's unit other than the
     * notification's "nfx"; that one after an open from a notification) with this format's loader
     * of the adapter's network, when the adapter preloads ([LoadBackupAdLambda]); [listener] hears
     * the outcome, an ad already ready counting as loaded.
     */
    suspend fun loadBackupAd(scope: CoroutineScope, listener: AdLoadListener) = LoadBackupAdLambda(listener, this, scope)()

    fun log(step: String, message: () -> String) = AdLogger.log("IK_" + adFormat.value) { step + ": " + message() }

    companion object {
        /** Ends the job that a show held open (its timeout or its load); null ends nothing. */
        fun release(job: Any?) {
            (job as? Job)?.cancel()
        }
    }
}
