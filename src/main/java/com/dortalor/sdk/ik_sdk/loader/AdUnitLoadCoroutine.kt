/*
 * Loads ad units for one request, trying them one at a time. Units without a priority are dropped,
 * the rest are sorted by AdPriorityComparator, and a unit is skipped when a loaded ad already has
 * its priority. The first unit for which loadAdUnit2 returns true ends the call with onAdLoaded;
 * otherwise the listener gets one failure.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.adUnitLoadCoroutine(
    adUnits: List<IKAdUnitDto>,
    listener: AdLoadListener,
    loadId: String,
    loader: AdLoader2,
    loadCount: Int
) {

    val sortedUnits = adUnits
        .filter { it.adPriority != null }
        .sortedWith(AdPriorityComparator())

    val adListRequireLoadNew = ArrayList<IKAdUnitDto>()

    for (adUnit in sortedUnits) {
        // a unit needs a new load when no loaded ad has its priority
        val loadedAd = loader.findAd(loader.loadedAds, loader.mutex) { ad ->
            ad.adPriority == adUnit.adPriority
        }
        if (loadedAd == null) {
            adListRequireLoadNew.add(adUnit)
        }
    }

    // Also reached when no unit had a priority at all.
    if (adListRequireLoadNew.isEmpty()) {
        loader.logInfo("FS: empty")
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        return
    }

    for (adUnit in adListRequireLoadNew) {
        // A later unit is tried only after the earlier call returned false.
        if (loader.loadAdUnit2(this, loadId, adUnit, loadCount)) {
            listener.onAdLoaded()
            return
        }
    }

    listener.onAdLoadFail(IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR))
}
