/*
 * Loads the units that still lack a result, with one loadUnit call per unit. Units without a
 * priority are dropped and the rest are sorted by AdPriorityComparator. Any unit whose priority
 * already matches an entry in the loader's loadedAds, found through findAd with the loader's
 * mutex, is skipped. Each started unit gets a PriorityLoadListener that shares attemptCounter and
 * the total count. Those listeners decide when callback hears of success or failure.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.sync.Semaphore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class WaterfallLoadLambda(
    private val adUnits: List<IKAdUnitDto>,
    private val adManager: AdLoader2,
    private val callback: AdLoadListener,
    private val concurrency: Int,
    private val scope: CoroutineScope,
    private val placement: String,
    private val loadFlags: Int,
    private val attemptCounter: Ref.IntRef,
) {
    /**
     * A null unit priority never matches, even when the loaded ad's priority is also null.
     */
    private fun matchesPriority(dto: IKAdUnitDto, ad: IKSdkBaseLoadedAd): Boolean {
        val adPriority = ad.adPriority
        val unitPriority = dto.adPriority
        return unitPriority != null && adPriority == unitPriority
    }

    suspend fun loadAll() {
        // Keep only units that have a priority and sort them.
        val uniqueUnits = this.adUnits
            .filter { it.adPriority != null }
            .sortedWith(AdPriorityComparator())

        val entriesToLoad = mutableListOf<IKAdUnitDto>()

        for (entry in uniqueUnits) {
            // Skip units whose priority already has a matching result.
            val existingIndex = adManager.findAd(
                adManager.loadedAds,
                adManager.mutex,
                { ad: IKSdkBaseLoadedAd -> matchesPriority(entry, ad) }
            )

            if (existingIndex == null) {
                entriesToLoad.add(entry)
            }
        }

        val total = entriesToLoad.size

        // This covers the case where every unit already has a matching result, which is also
        // reported as NO_SCREEN_ID_AD.
        if (total == 0) {
            adManager.log("FP empty")
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }

        // Zero or negative concurrency falls back to 10 permits.
        val maxConcurrency = if (concurrency <= 0) 10 else concurrency

        // Use a semaphore to limit concurrency
        val semaphore = Semaphore(maxConcurrency)

        for (entryDto in entriesToLoad) {
            semaphore.acquire()
            try {
                // Each listener counts its callback on the shared attemptCounter against total.
                // The listener whose callback brings the count to total makes the final success or
                // failure call.
                val listener = PriorityLoadListener(
                    counterRef = attemptCounter,
                    expectedCount = total,
                    loader = adManager,
                    listener = callback,
                    unit = entryDto,
                    scope = scope
                )

                // loadFlags is passed as the order argument.
                adManager.loadUnit(
                    scope = scope,
                    unit = entryDto,
                    screen = placement,
                    order = loadFlags,
                    listener = listener,
                )
            } finally {
                // The permit is returned in finally, whether or not loadUnit throws, before the
                // next unit is started.
                semaphore.release()
            }
        }
    }
}
