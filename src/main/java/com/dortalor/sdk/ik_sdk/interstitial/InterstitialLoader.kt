/*
 * Loads interstitial units through the static Interstitial API and tells the adapter's load
 * callback whether an ad is ready. Incoming entries go through SafeFilterCoroutine off the main
 * thread, are merged into the ads cache by unitValue, and their top p is compared with the
 * cache's. When no ready unit settles the call, units are requested in turn and wait on a shared
 * flow fed by InterstitialAdListener. Afterwards availability is rechecked and
 * DelayedRefreshCoroutine runs.
 */
package com.dortalor.sdk.ik_sdk.interstitial

import com.fyber.fairbid.ads.Interstitial
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.aps.AdErrorReporter
import com.dortalor.sdk.ik_sdk.interstitial2.InterstitialMediationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class InterstitialLoader {

    /**
     * Shared cache of every unit seen so far; PickAndShowCoroutine later re-sorts and reassigns
     * this list.
     */
    var ads: MutableList<IKCustomEventData> = ArrayList()


    suspend fun loadAds(ads: List<IKCustomEventData>, adapter: InterstitialMediationListener) {
        val validAds =withContext(Dispatchers.Default) {
            SafeFilterCoroutine(this, ads).run()
        }

        // Missing p counts as 0, so entries with p 3, null and 5 yield the entry with 5.
        val freshAdsTopPriority = validAds.maxByOrNull { it.p ?: 0 }
        // Read before the merge below, so this reflects only units cached by earlier calls.
        val cacheAdsTopPriority = this.ads.maxByOrNull { it.p ?: 0 }

        // Blank units and units whose unitValue is already cached are skipped when merging.
        validAds.filter { new ->
            new.unitValue.isNotBlank() && new.unitValue !in this.ads.map { it.unitValue }
        }.apply {
            this@InterstitialLoader.ads.addAll(this)
        }

        // Ties favour the cache: with cached p 5 and fresh p 5, a ready cached unit succeeds
        // without any request.
        if (cacheAdsTopPriority != null
            && freshAdsTopPriority != null
            && (cacheAdsTopPriority.p ?: 0) >= (freshAdsTopPriority.p ?: 0)
            && Interstitial.isAvailable(cacheAdsTopPriority.unitValue)) {
            // Stores whatever onSuccess returns as the loader's ad callback.
            adapter.loader.adCallback = adapter.loader.loadCallback.onSuccess(adapter.loader)
            return
        }

        if (freshAdsTopPriority != null && Interstitial.isAvailable(freshAdsTopPriority.unitValue)) {
            adapter.loader.adCallback = adapter.loader.loadCallback.onSuccess(adapter.loader)
            return
        }

        // Only units that are neither ready nor already being requested are worth requesting.
        val freshAds = validAds.filter { adData ->
            !Interstitial.isAvailable(adData.unitValue)
                    && !adData.isLoading
        }.toMutableList()

        if (freshAds.isNotEmpty()) {
            // Replay 1 keeps a result emitted before first() starts collecting, so it is not lost.
            val resultFlow = MutableSharedFlow<Boolean>(replay = 1)
            val contentListener = InterstitialAdListener(
                holder = adapter,
                channel = resultFlow,
            )
            // The listener is global, so it must be set before the first request for its results
            // to reach this flow.
            Interstitial.setInterstitialListener(contentListener)

            // Request the units one by one until one reports a result within its timeout
            val throwable: Throwable? = try {
                // Units are requested one at a time, each waiting up to its own timeValue. A true
                // value stops the loop. A false value or a timeout moves to the next unit.
                for (unit in freshAds) {
                    // Clears the previous unit's result so it cannot satisfy this unit's wait.
                    resultFlow.resetReplayCache()
                    Interstitial.request(unit.unitValue)
                    unit.isLoading = true
                    val timeout = unit.timeValue
                    // Yields null on timeout, which the check below treats the same as false.
                    val success = withTimeoutOrNull(timeout) {
                        resultFlow.first()
                    }
                    unit.isLoading = false
                    if (success == true) {
                        break
                    } else {
                        continue
                    }
                }
                null
            } catch (e: Throwable) {
                e
            }

            val result = withContext(Dispatchers.Default) {
                // Passes the fresh top p, or 0 when there is none.
                HasAvailableByPriorityCoroutine(this@InterstitialLoader, freshAdsTopPriority?.p ?: 0).run()
            }

            if (result) {
                adapter.loader.adCallback = adapter.loader.loadCallback.onSuccess(adapter.loader)
            } else {
                IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                AdErrorReporter.report(102, "No ads to show", "com.google.ads.mediation.ikm_sdk.customevent", adapter.loader.loadCallback)
            }

            if (throwable != null) {
                throw throwable
            }

            // Runs only when the request loop finished without a failure.
            withContext(Dispatchers.Main) {
                DelayedRefreshCoroutine(this@InterstitialLoader).run()
            }
        } else {
            // Reached when every valid unit is already ready or loading, so no request is made.
            val result = withContext(Dispatchers.Default) {
                HasAvailableEventCoroutine(this@InterstitialLoader).run()
            }

            if (result) {
                adapter.loader.adCallback = adapter.loader.loadCallback.onSuccess(adapter.loader)
            } else {
                IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
                AdErrorReporter.report(102, "No ads to show", "com.google.ads.mediation.ikm_sdk.customevent", adapter.loader.loadCallback)
            }
        }
    }

}
