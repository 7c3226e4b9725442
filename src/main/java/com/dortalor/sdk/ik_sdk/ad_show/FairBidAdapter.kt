/*
 * Adapts FairBid rewarded ads to the RewardAdBase contract. loadAd calls loadWithConfig at once
 * when SdkInitializer reports initialized, and otherwise defers it through delayedLoad on an IO
 * coroutine. loadCoreAd is the request path. It waits for FairBid readiness, validates the unit id
 * and skips the request when checkAdReady says an ad is ready. It then installs a
 * RewardedAdListener that shares two Ref holders with it, records the unit in customEvents and
 * requests on the main thread. loadRewardedAd runs a RewardedAdPreloadTask on the main thread.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import android.app.Activity
import com.fyber.fairbid.ads.Rewarded
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import com.dortalor.sdk.ik_sdk.reward.RewardAdBase
import com.dortalor.sdk.ik_sdk.reward.RewardAdCallback
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Rewarded ad adapter for the FairBid network.
 */
class FairBidAdapter : RewardAdBase(AdNetwork.AD_FAIR_BID) {
    /**
     * Holds one entry per distinct trimmed unit id, added by loadCoreAd with that unit's priority
     * and 0L.
     */
    internal val customEvents = ArrayList<IKCustomEventData>()

    fun loadAd(
        coroutineScope: CoroutineScope,
        dto: IKAdapterDto?,
        listener: AdLoadListener?
    ) {
        if (SdkInitializer.initialized) {
            loadWithConfig(coroutineScope, dto, listener)
            return
        }
        // delayedLoad waits 2000 ms, then 1200 ms more if still uninitialized, and loads either
        // way, so loadWithConfig here runs on an IO thread.
        coroutineScope.launch(Dispatchers.IO) {
            delayedLoad { loadWithConfig(coroutineScope, dto, listener) }
        }
    }

    /** True while its ad is on screen (AdShowListener2 keeps it). */
    @Volatile
    var showing = false

    fun loadRewardedAd(
        coroutineScope: CoroutineScope,
        activity: Activity,
        screen: String,
        adsListener: RewardAdCallback
    ) {
        coroutineScope.launch(Dispatchers.Main) {
            // The screen name becomes the placement, and adsListener receives the task's errors.
            val placement = RewardedAdPreloadTask(
                manager = this@FairBidAdapter,
                errorReporter = adsListener,
                placement = screen,
                activity = activity
            )
            placement.run()
        }
    }

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope, adUnit: IKAdUnitDto, adsPosition: String,
        currentCloseOrClick: String, positionSelected: Int, isHigh: Boolean,
        adsListener: AdRequestCallback
    ) {
        log("loadCoreAd pre start")
        // If the wait fails, only NETWORK_NOT_INITIALIZED is reported and no listener is
        // installed.
        if (!SdkInitializer.awaitFbReadyOrTimeout()) {
            adsListener.onAdFailedToLoad(adKey, IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            log("loadCoreAd ${IKSdkErrorCode.NETWORK_NOT_INITIALIZED.message}")
            return
        }
        // Trimming first means a unit id of spaces becomes blank and fails with UNIT_AD_NOT_VALID.
        val correctAdUid = adUnit.adUnitId?.trim()
        if (correctAdUid.isNullOrBlank()) {
            adsListener.onAdFailedToLoad(adKey, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            log("loadCoreAd unit empty")
            return
        }

        // A null priority or cache size counts as 0.
        val priority = adUnit.adPriority ?: 0
        val cacheSize = adUnit.cacheSize ?: 0
        if (checkAdReady(priority, cacheSize, 8)) {
            adsListener.onAdFailedToLoad(adKey, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            log("loadCoreAd an ad ready")
            return
        }

        log("loadCoreAd start")

        // Both references are shared with the rewarded listener, which updates them
        val callbackController = Ref.ObjectRef<AdLoadCallback?>()
        callbackController.element = AdLoadCallback(adKey, adUnit, adsListener)
        val partnerRewardAd = Ref.ObjectRef<IKSdkBaseLoadedAd?>()

        val rewardedListener = RewardedAdListener(
            this, partnerRewardAd, positionSelected, adUnit, callbackController,
            coroutineScope, adsPosition
        )
        // Registered before the request below is issued.
        Rewarded.setRewardedListener(rewardedListener)
        // Any exception from updating the list is swallowed, so the request still goes out.
        runCatching {
            // Loading unit "abc" twice adds only one entry.
            if (!customEvents.any { it.unitValue == correctAdUid }) {
                customEvents.add(IKCustomEventData(priority, correctAdUid, 0L))
            }
        }

        withContext(Dispatchers.Main) {
            RequestRewardedAdJob(correctAdUid).invokeSuspend()
        }
        // The safe call skips onStart when the shared reference holds null.
        callbackController.element?.onStart(this, adsPosition)
    }
}
