/*
 * Chooses one ad network from a priority list and shows its ad while holding
 * AdBootstrapper.showMutex, so callers sharing that mutex show one at a time. The entry function
 * asks the bootstrapper to load ads for four networks, then picks an entry and hands the show to
 * the matching provider or loader. When nothing matches, or the matching optional loader is
 * absent, it reports NO_AD_FROM_SERVER through the callback. The two private helpers build the
 * event message texts.
 */
package com.dortalor.sdk.ik_sdk.ads6

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private fun buildNoAdMessage(activityLabel: String): String {
    return "$activityLabel, process show no adNetwork valid!"
}

private fun buildShowMessage(activityLabel: String, adNetwork: String?): String {
    return "$activityLabel, process show adNetwork=$adNetwork"
}

internal suspend fun CoroutineScope.showAds(
    list: ArrayList<SDKAdPriorityDto>,
    jobHolder: Ref.ObjectRef<Job?>,
    dismiss: AdDismissListener?,
    activity: Activity,
    defaultPlacement: String,
    showAdCallback: ShowAdCallback,
) {
    val resolverMutex = AdBootstrapper.showMutex
    // The lock is held through the whole selection, show and join, and the finally block releases
    // it even when the body throws or is cancelled.
    resolverMutex.lock()

    try {
        AdBootstrapper.loadNetworkAds(list, AdNetwork.AD_MOB, 4)
        AdBootstrapper.loadNetworkAds(list, AdNetwork.AD_MANAGER, 4)
        AdBootstrapper.loadNetworkAds(list, AdNetwork.AD_MAX, 4)
        AdBootstrapper.loadNetworkAds(list, AdNetwork.AD_IK, 4)

        // Highest adPriority wins, and ties go to the highest showPriority. For example, with
        // (adPriority, showPriority) pairs (2,1), (2,5) and (1,9), the filter keeps the first two
        // and (2,5) is chosen. An empty list gives 0, no match and a null bestItem, so firstOrNull
        // only matters then.
        val maxPriority = list.maxByOrNull { it.adPriority }?.adPriority ?: 0
        var bestItem = list
            .filter { it.adPriority >= maxPriority }
            .maxByOrNull { it.showPriority } ?: list.firstOrNull()

        val adNetWork = bestItem?.adNetwork
        val placement = defaultPlacement

        // Started before showing and joined before the lock is released.
        jobHolder.element = launch { }

        AdBootstrapper.sendEvent("showAds") { buildShowMessage(placement, adNetWork) }
        if (adNetWork == AdNetwork.AD_MOB.value) {
            // bestItem cannot be null in this branch because adNetWork matched a network value.
            dismiss?.prepareShow(bestItem!!.showPriority)

            AdBootstrapper.adMobProvider.value.showAd(scope = this, activity = activity, adUnit = placement, showAdCallback)

        } else if (adNetWork == AdNetwork.AD_MANAGER.value) {
            dismiss?.prepareShow(bestItem!!.showPriority)

            AdBootstrapper.adFetcher.value.showAd(scope = this, activity = activity, adUnit = placement, showAdCallback)

        } else if (adNetWork == AdNetwork.AD_IK.value) {
            dismiss?.prepareShow(bestItem!!.showPriority)

            val ikLoader = AdBootstrapper.adIkLoader.value
            // When the optional loader is null, the failure callback reports the network name.
            if (ikLoader == null) {
                showAdCallback.onAdShowFailed(adNetworkName = adNetWork ?: "", screen = placement, scriptName = "", error = IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            } else {
                ikLoader.showAd(scope = this, activity = activity, adUnit = placement, showAdCallback)
            }

        } else if (adNetWork == AdNetwork.AD_MAX.value) {
            // The MAX branch passes 0 instead of the item's showPriority.
            dismiss?.prepareShow(0)

            val maxLoader = AdBootstrapper.adMaxLoader.value
            if (maxLoader == null) {
                showAdCallback.onAdShowFailed(adNetworkName = adNetWork ?: "", screen = placement, scriptName = "", error = IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            } else {
                maxLoader.showAd(scope = this, activity = activity, adUnit = placement, showAdCallback)
            }

        } else {
            // This branch runs for an empty list or an unrecognized network name.
            showAdCallback.onAdShowFailed(adNetworkName = "", screen = placement, scriptName = "", error = IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            AdBootstrapper.sendEvent("showAds") { buildNoAdMessage(placement) }
        }

        // The join completes before the finally block releases the mutex.
        jobHolder.element?.join()

    } finally {
        resolverMutex.unlock()
    }
}
