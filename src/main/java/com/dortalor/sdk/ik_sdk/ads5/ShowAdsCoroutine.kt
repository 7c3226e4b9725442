/*
 * Picks and shows one interstitial from a priority list while holding AdManager's show mutex.
 * Under the lock it first calls loadNetworkAds for five networks. It then selects the entry with
 * the highest showPriority, with adPriority breaking ties, and hands the show to the loader for
 * that entry's network, passing the placement and the shared tracker callback. A job is stored in
 * the caller's jobRef and joined before the lock is released. When no entry matches a known
 * network, the callback gets a show failure instead.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdsScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.dortalor.sdk.ik_sdk.ad_show.showInterstitial
import com.dortalor.sdk.ik_sdk.admanager.showInterstitialAd
import com.dortalor.sdk.ik_sdk.ads7.showInterstitialAd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class ShowAdsCoroutine(
    private val priorityList: ArrayList<SDKAdPriorityDto>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val priorityListener: AdDismissListener?,
    private val activity: Activity,
    private val placement: String,
    private val callback: InterstitialEventTracker,
) {
    /**
     * The operator form lets callers write showAdsCoroutine(scope); it suspends until showMutex is
     * free, and the scope is also passed on to the MAX and IK loaders.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Probing and showing both run while holding the format's show lock, so only one show runs at
        // a time.
        AdManager.showMutex.withLock {
            listOf(
                AdNetwork.AD_MOB,
                AdNetwork.AD_MANAGER,
                AdNetwork.AD_MAX,
                AdNetwork.AD_FAIR_BID,
                AdNetwork.AD_IK,
            ).forEach { adNetwork ->
                AdManager.loadNetworkAds(priorityList, adNetwork, 8)
            }

            // Highest showPriority wins and adPriority breaks ties: of (2,1), (2,5) and (1,9), the
            // (2,5) entry is picked; an empty list yields null.
            val bestAd = priorityList.maxWithOrNull(
                compareBy<SDKAdPriorityDto>(
                    { it.showPriority },
                    { it.adPriority }
                )
            ) ?: priorityList.lastOrNull()

            val bestNetwork = bestAd?.adNetwork

            // Written into the caller's Ref, so the job can be reached outside this call.
            jobRef.element = scope.launch { }

            AdManager.track("showAds") { "$placement, process show adNetwork=$bestNetwork" }

            when (bestNetwork) {
                AdNetwork.AD_MOB.value -> {
                    // bestAd is non-null here because its network matched; AdMob and Ad Manager
                    // pass its showPriority, while the other networks pass 0.
                    priorityListener?.prepareShow(bestAd!!.showPriority)

                    AdManager.adMobLoader.value.showInterstitialAd(
                        callback,
                        placement,
                        AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value,
                        activity
                    )
                }

                AdNetwork.AD_MANAGER.value -> {
                    priorityListener?.prepareShow(bestAd!!.showPriority)

                    AdManager.adManagerLoader.value.showInterstitialAd(
                        callback,
                        placement,
                        AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value,
                        activity
                    )
                }

                AdNetwork.AD_MAX.value -> {
                    priorityListener?.prepareShow(0)

                    AdManager.maxLoader.value.showAd(
                        scope,
                        activity,
                        placement,
                        AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value,
                        callback
                    )
                }

                AdNetwork.AD_FAIR_BID.value -> {
                    priorityListener?.prepareShow(0)

                    // With no FairBid loader, nothing is shown and the callback is not called.
                    AdManager.fairBidLoader.value?.let {
                        showInterstitial(it, callback, placement, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, activity)
                    }
                }

                AdNetwork.AD_IK.value -> {
                    priorityListener?.prepareShow(0)

                    AdManager.ikLoader.value.showAd(
                        scope,
                        activity,
                        placement,
                        AdsScriptName.INTERSTITIAL_IKAD_INAPP_NORMAL.value,
                        callback
                    )
                }

                else -> {
                    // Reached for a null network (empty list) or one not listed above; the
                    // callback hears NO_AD_FROM_SERVER.
                    callback.onAdShowFailed(
                        "",
                        placement,
                        "",
                        IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                    )

                    AdManager.track("showAds") { "$placement, process show no adNetwork valid!" }
                }
            }

            // Keep the lock held until the launched job has finished
            jobRef.element?.join()
        }
    }
}
