/*
 * Starts one load per adapter config at once, each on the ad network that its adNetwork value
 * selects, waits for all of them, then tells listener a single time whether any succeeded. Each
 * load runs in its own async coroutine in the given scope. It stays suspended until the
 * FirstAdLoadListener built for it resumes its continuation. That listener also receives the two
 * counters that are read at the end.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FirstAdsLoader(
    private val list: List<IKAdapterDto>,
    private val listener: AdLoadListener
) {

    /**
     * Returns only after every load has finished. With an empty list nothing is awaited,
     * successCount stays 0, and the listener gets onAdLoadFail with NO_AD_FROM_SERVER.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // Atomic because callbacks from loads running at the same time can update them; only
        // successCount is read afterwards.
        val successCount = AtomicInteger(0)
        val failCount = AtomicInteger(0)

        val deferreds = list.mapNotNull { adapterDto ->
            scope.async {
                AdManager.logLoad("loadFirstAds") { logProcessMessage(adapterDto) }

                // The coroutine stays suspended here until the continuation handed to
                // FirstAdLoadListener is resumed or the scope is cancelled. Every branch below
                // therefore has to end with the callback reporting.
                suspendCancellableCoroutine<Unit> { cancellableContinuation ->
                    val adsLoadCallback = FirstAdLoadListener(
                        loadedCount = successCount,
                        continuation = cancellableContinuation,
                        adapter = adapterDto,
                        failedCount = failCount
                    )

                    when (val adNetwork = adapterDto.adNetwork) {
                        AdNetwork.AD_MOB.value -> {
                            AdManager.adMobLoader.value.loadAd(
                                scope, adapterDto, adsLoadCallback
                            )
                        }

                        AdNetwork.AD_MANAGER.value -> {
                            AdManager.adManagerLoader.value.loadAd(
                                scope, adapterDto, adsLoadCallback
                            )
                        }

                        AdNetwork.AD_MAX.value -> {
                            // The Max, FairBid and IK loaders may be null; then the adapter fails
                            // at once with NO_DATA_TO_LOAD_AD.
                            val loader = AdManager.maxLoader.value
                            if (loader != null) loader.loadAd(
                                scope, adapterDto, adsLoadCallback
                            ) else adsLoadCallback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                        }

                        AdNetwork.AD_FAIR_BID.value -> {
                            val loader = AdManager.fairBidLoader.value
                            if (loader != null) loader.loadAd(
                                scope, adapterDto, adsLoadCallback
                            ) else adsLoadCallback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                        }

                        AdNetwork.AD_IK.value -> {
                            val loader = AdManager.ikLoader.value
                            if (loader != null) loader.loadAd(
                                scope, adapterDto, adsLoadCallback
                            ) else adsLoadCallback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                        }

                        // A network without a loader here counts as a failed load, so the wait ends.
                        else -> adsLoadCallback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                    }

                }
            }
        }

        // If any load throws, awaitAll rethrows that exception and neither listener branch below
        // runs.
        deferreds.awaitAll()

        // One success is enough. With three adapters where one loads and two fail, successCount is
        // 1 and onAdLoaded fires; failCount is never consulted.
        if (successCount.get() > 0) {
            listener.onAdLoaded()
            AdManager.logLoad("loadFirstAds") { logLoaded() }
        } else {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            AdManager.logLoad("loadFirstAds") { logLoadFail() }
        }
    }

    private fun logProcessMessage(adapterDto: IKAdapterDto): String =
        "loadFirstAdInner process ${adapterDto.adNetwork}"

    private fun logLoaded(): String =
        "loadFirstAdInner loaded"

    private fun logLoadFail(): String =
        "loadFirstAdInner loadFail"

}
