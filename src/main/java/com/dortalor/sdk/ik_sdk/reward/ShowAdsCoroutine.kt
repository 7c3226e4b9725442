/*
 * Picks one rewarded-ad network from a priority list and shows or loads its ad while holding the
 * shared RewardAds.showMutex, so calls of start run one after another. start first asks RewardAds
 * to fill priorities for four networks, then keeps the entries with the top adPriority and takes
 * the one with the top showPriority. For a known network it launches a job awaiting the
 * repository's show-finished signal, stores it in jobRef, notifies showWaiter and starts that
 * network's ad, then joins the job before the lock is released. Any other result reports a failure
 * to the callback.
 */
package com.dortalor.sdk.ik_sdk.reward

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.listener.RewardListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * jobRef is supplied by the caller, so the job written into it here is shared with whoever passed
 * it in.
 */
internal class ShowAdsCoroutine(
    private val adPriorities: ArrayList<SDKAdPriorityDto>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val showWaiter: RewardListener?,
    private val activity: Activity,
    private val placement: String,
    private val callback: RewardAdCallback
) {
    companion object {
        private fun adNetworkShowMessage(baseMessage: String, network: String?): String =
            "$baseMessage, process show adNetwork=$network"

        private fun noAdNetworkMessage(baseMessage: String): String =
            "$baseMessage, process show no adNetwork valid!"
    }

    suspend fun start(scope: CoroutineScope) {
        // The lock stays held through each branch's join, so a second start waits until the
        // current ad's show-finished signal arrives.
        RewardAds.showMutex.withLock(owner = null) {
            RewardAds.loadPriorities(adPriorities, AdNetwork.AD_MOB, 8)
            RewardAds.loadPriorities(adPriorities, AdNetwork.AD_MANAGER, 8)
            RewardAds.loadPriorities(adPriorities, AdNetwork.AD_MAX, 8)
            RewardAds.loadPriorities(adPriorities, AdNetwork.AD_FAIR_BID, 8)
            // Keep only the entries with the highest ad priority, then pick the one with the highest show priority
            val maxScore = adPriorities.maxByOrNull { it.adPriority }
            // Example: entries (adPriority 3, showPriority 1), (3, 5) and (2, 9) filter to the
            // first two, and the one with showPriority 5 wins. An empty list gives null here.
            val network = adPriorities
                .filter { it.adPriority >= (maxScore?.adPriority ?: 0) }
                .maxByOrNull { it.showPriority }
                ?: adPriorities.lastOrNull()
            // A null or unmatched value falls through to the else branch.
            val adNetwork = network?.adNetwork

            RewardAds.log("showAds") { adNetworkShowMessage(placement, adNetwork) }

            when (adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    // The waiting job is launched before the ad is started, so it is already
                    // waiting when the show finishes.
                    jobRef.element = scope.launch {
                        AdRepository.getInstance().awaitShowFinished()
                    }
                    if (showWaiter != null) {
                        showWaiter.prepareAd()
                    }
                    RewardAds.adMobRewardedAd.show(scope, activity, placement, callback)
                    // join suspends until awaitShowFinished returns, which keeps the mutex held
                    // for the whole show.
                    jobRef.element?.join()
                }

                AdNetwork.AD_MANAGER.value -> {
                    jobRef.element = scope.launch {
                        AdRepository.getInstance().awaitShowFinished()
                    }
                    if (showWaiter != null) {
                        showWaiter.prepareAd()
                    }
                    RewardAds.adManagerRewardedAd.show(scope, activity, placement, callback)
                    jobRef.element?.join()
                }

                AdNetwork.AD_MAX.value -> {
                    jobRef.element =
                        scope.launch { AdRepository.getInstance().awaitShowFinished() }
                    if (showWaiter != null) {
                        showWaiter.prepareAd()
                    }
                    // If maxRewardedAd is null nothing is started, but the join below still waits
                    // for the show-finished signal.
                    RewardAds.maxRewardedAd?.startLoad(scope, activity, placement, callback)
                    jobRef.element?.join()
                }

                AdNetwork.AD_FAIR_BID.value -> {
                    jobRef.element =
                        scope.launch { AdRepository.getInstance().awaitShowFinished() }
                    if (showWaiter != null) {
                        showWaiter.prepareAd()
                    }
                    RewardAds.fairBidRewardedAd?.loadRewardedAd(scope, activity, placement, callback)
                    jobRef.element?.join()
                }

                else -> {
                    RewardAds.log("showAds") { noAdNetworkMessage(placement) }
                    // No job is launched on this path, so start returns as soon as the failure is
                    // reported.
                    callback.onAdShowFailed(
                        "",
                        placement,
                        "",
                        IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                    )
                }
            }
        }
    }
}
