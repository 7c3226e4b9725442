/*
 * Picks the highest-priority ad entry and loads it through the controller for that entry's ad
 * network. If there is no entry, or its network is not recognized, it falls back to
 * NativeController.showAdIfValid. The whole sequence runs under NativeController's shared mutex,
 * so concurrent invocations wait in turn. On the network path, a job is launched in the caller's
 * scope, handed to loadAdWithCallback, and joined before the next ad for the same screen is
 * preloaded.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadAdLambda(
    private val shouldPrefetch: Boolean,
    private val listener: AdEventListener,
    private val screenName: String,
    private val retryOnFail: Boolean,
    private val itemAd: IKSdkProdWidgetDetailDto
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only one load runs at a time; the lock is released on every exit path
        val mutex = NativeController.mutex.value
        mutex.lock()

        try {
            val prefetchAds = NativeController.getAdPriorityList(shouldPrefetch)
            // Ordered by show priority first, then ad priority
            val bestAd =
                prefetchAds.sortedWith(compareBy(::showPriorityKey, ::adPriorityKey)).firstOrNull()

            // Both keys sort ascending, so lower numbers win. For example, with entries (show 1,
            // ad 2) and (show 0, ad 9), the second is chosen, because showPriority is compared
            // before adPriority. The sort is stable, so entries tied on both keys keep their list
            // order.
            if (bestAd == null) {
                NativeController.showAdIfValid(
                    shouldPrefetch,
                    listener,
                    screenName,
                    retryOnFail,
                    itemAd
                )
                // This fallback runs while the mutex is still held, and unlike the network path it
                // issues no follow-up preload.
                return Unit
            }

            // Only these three networks map to a controller; any other adNetwork value yields null
            // and takes the fallback.
            val adNetworkController = when (bestAd.adNetwork) {
                AdNetwork.AD_MOB.value -> NativeController.adMobController
                AdNetwork.AD_MANAGER.value -> NativeController.adManagerController
                AdNetwork.AD_MAX.value -> NativeController.maxController
                else -> null
            }

            if (adNetworkController == null) {
                NativeController.showAdIfValid(
                    shouldPrefetch,
                    listener,
                    screenName,
                    retryOnFail,
                    itemAd
                )
                return Unit
            }

            // Because the job is joined below, the mutex stays held until the job finishes,
            // whether it completes or is cancelled.
            val job = scope.launch {
                delayJob()
            }
            NativeController.loadAdWithCallback(
                adNetworkController,
                screenName,
                listener,
                itemAd,
                job
            )
            job.join()
            // After the job completes, the screen's next ad is preloaded with EmptyAdLoadListener.
            NativeController.loadAd(screenName, EmptyAdLoadListener())
            return Unit
        } finally {
            mutex.unlock()
        }
    }

    companion object {
        private fun showPriorityKey(priority: SDKAdPriorityDto): Int = priority.showPriority

        private fun adPriorityKey(priority: SDKAdPriorityDto): Int = priority.adPriority
    }
}
