/*
 * Coordinates rewarded ads across AdMob, Ad Manager, MAX and FairBid for the shared AdCacheManager
 * logic. Each network loader is created lazily on first use. MAX and FairBid stay null when their
 * SDK isn't available, so every use of them goes through a null check. Preloading, availability
 * checks and priority collection walk the loaders in a fixed order. Loading and showing for a
 * screen are handed to coroutines launched on adsScope.
 */
package com.dortalor.sdk.ik_sdk.reward

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.sdk.ik_sdk.admanager.AdProviderBase
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.ad.MaxRewardedAdapter
import com.dortalor.sdk.ik_sdk.max.isMaxSdkAvailable
import com.dortalor.sdk.ik_sdk.config.AdapterConfigStore
import com.dortalor.sdk.ik_sdk.db.getRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import app.listener.RetryTask
import app.listener.RewardedAdListener
import com.dortalor.sdk.ik_sdk.listener.RewardListener
import kotlin.jvm.internal.Ref
import com.dortalor.sdk.ik_sdk.ad_show.FairBidAdapter
import com.dortalor.sdk.ik_sdk.fairbid.isFairBidSdkAvailable
import com.dortalor.sdk.ik_sdk.ads7.RewardedAdManager
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import kotlinx.coroutines.Job

object RewardAds : AdCacheManager() {
    internal val adMobRewardedAd by lazy { createAdMobAd() }
    /**
     * Null when the MAX SDK is missing; the result of the first access is kept for the object's
     * lifetime.
     */
    internal val maxRewardedAd by lazy { createMaxAd() }
    internal val adManagerRewardedAd by lazy { createAdManagerAd() }
    internal val fairBidRewardedAd by lazy { createFairBidAd() }

    /**
     * The message lambda is only called inside the lambda handed to AdLogger.log, so the text is
     * built only when that lambda runs; the output is "action:detail".
     */
    internal fun logRewardEvent(action: String, message: () -> String) {
        AdLogger.log("IKRewardC") { formatLogMessage(action, message) }
    }

    private fun formatLogMessage(prefix: String, detail: () -> String): String {
        return prefix + ":" + detail()
    }

    private fun formatLogDetail(prefix: String, detail: () -> String): String {
        return prefix + ":" + detail()
    }

    private fun logRunStart(screen: String): String = screen + ", start run"
    private fun logScreenStart(screen: String?): String = "screen=$screen start run"

    override val adFormat: IKAdFormat
        get() = IKAdFormat.REWARD
    override val placeholderAd: AdLoader2?
        get() = null
    override val maxAd: AdLoader2?
        get() = maxRewardedAd
    override val adManagerAd: AdLoader2?
        get() = adManagerRewardedAd
    override val fairBidAd: AdLoader2?
        get() = fairBidRewardedAd
    override val adMobAd: AdLoader2?
        get() = adMobRewardedAd

    private fun trackShowAds(message: () -> String) {
        AdLogger.log("IKRewardC") { formatLogDetail("showAds", message) }
    }

    fun createRewardLoader(): RewardLoader = RewardLoader()

    internal fun createAdMobAd(): RewardedAdManager = RewardedAdManager()
    fun createAdManagerAd(): AdProviderBase = AdProviderBase()

    fun createMaxAd(): MaxRewardedAdapter? {
        return if (isMaxSdkAvailable()) MaxRewardedAdapter() else null
    }

    fun createFairBidAd(): FairBidAdapter? {
        return if (isFairBidSdkAvailable()) FairBidAdapter() else null
    }

    /**
     * Preloads AdMob, then Ad Manager, then MAX if its SDK is present, one after another; each
     * step suspends until the previous one returns.
     */
    suspend fun runLoadSequence() {
        adMobRewardedAd.loadAd()
        adManagerRewardedAd.loadAd()
        maxRewardedAd?.loadAd()
    }

    override suspend fun fetchAdapterConfig() = AdapterConfigStore.loadAdapterConfig()

    /**
     * Appends one SDKAdPriorityDto per ad currently loaded by the given network, tagged with the
     * network's value. Networks without a branch, or with a missing SDK, add nothing. The list is
     * changed in place.
     */
    suspend fun loadPriorities(
        priorities: ArrayList<SDKAdPriorityDto>,
        adNetwork: AdNetwork,
        showPriority: Int
    ) {
        val loadedAds: List<IKSdkBaseLoadedAd> = when (adNetwork) {
            AdNetwork.AD_MOB -> adMobRewardedAd.getLoadedAds(false, showPriority)
            AdNetwork.AD_FAIR_BID -> fairBidRewardedAd?.getLoadedAds(false, showPriority) ?: emptyList()
            AdNetwork.AD_MAX -> maxRewardedAd?.getLoadedAds(false, showPriority) ?: emptyList()
            AdNetwork.AD_MANAGER -> adManagerRewardedAd.getLoadedAds(false, showPriority)
            else -> emptyList()
        }
        loadedAds.forEach { loadedAd ->
            priorities.add(
                SDKAdPriorityDto(
                    adNetwork.value,
                    loadedAd.adPriority,
                    loadedAd.showPriority
                )
            )
        }
    }

    /**
     * True as soon as one network reports an ad, checked in the order AdMob, Ad Manager, MAX,
     * FairBid with the same limit of 8. A missing MAX or FairBid counts as false.
     */
    suspend fun hasAvailableAd(
        bypassReadyState: Boolean
    ): Boolean {
        if (adMobRewardedAd.isAdAvailable(bypassReadyState, 8)) return true
        if (adManagerRewardedAd.isAdAvailable(bypassReadyState, 8)) return true
        if (maxRewardedAd?.isAdAvailable(bypassReadyState, 8) == true) return true
        return fairBidRewardedAd?.isAdAvailable(bypassReadyState, 8) == true
    }

    // Asks the repository up to three times, one second apart, until a reward config is known
    override suspend fun fetchRewardDto(): IKSdkRewardDto? {
        configRepository?.getRewardDto()?.let { rewardDto = it }
        if (rewardDto == null) {
            delay(1000)
            configRepository?.getRewardDto()?.let { rewardDto = it }
        }
        // Returns once either of the first two reads, or a value cached from an earlier call,
        // gives a config. A null reply never clears rewardDto, so the worst case is two one-second
        // waits and three reads.
        if (rewardDto != null) return rewardDto
        delay(1000)
        configRepository?.getRewardDto()?.let { rewardDto = it }
        return rewardDto
    }

    fun loadRewardAd(
        activity: Activity,
        screen: String,
        adLoadListener: RewardListener
    ) {
        trackShowAds { logScreenStart(screen) }
        // Starts holding no Job; the same Ref goes to RewardAdCallback and ShowAdsCoroutine, so a
        // Job that one of them stores is seen by the other.
        val sharedCallback = Ref.ObjectRef<Job?>()
        val callback = RewardAdCallback(adLoadListener, sharedCallback)
        val priorities = ArrayList<SDKAdPriorityDto>()
        // The work for this screen runs on Dispatchers.Default, so the caller returns at once.
        adsScope.launchOnDispatcher(Dispatchers.Default) {
            ShowAdsCoroutine(priorities, sharedCallback, adLoadListener, activity, screen, callback).start(this)
        }
    }

    fun showRewardedAd(
        activity: Activity?,
        screen: String,
        rewardedAdListener: RewardedAdListener?,
        retryTask: RetryTask?
    ) {
        logRewardEvent("showRewardedAd") { logRunStart(screen) }
        // ShowRewardAdCoroutine runs on the main thread; activity and listener may be null and are
        // passed on as they are.
        adsScope.launchOnDispatcher(Dispatchers.Main) {
            ShowRewardAdCoroutine(activity, rewardedAdListener, screen, retryTask).run()
        }
    }
}
