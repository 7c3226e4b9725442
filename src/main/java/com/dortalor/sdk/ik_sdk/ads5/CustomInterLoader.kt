/*
 * Checks premium status, waits for AdManager's config, then preloads the matching adapters
 * concurrently and counts how many succeed. A single success reports loaded to the listener, and
 * zero successes report NO_AD_FROM_SERVER.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.atomic.AtomicInteger

/** Loads every enabled "inter_custom" adapter in parallel and reports the combined result. */
internal class CustomInterLoader(private val listener: InterLoadListener) {

    /**
     * Runs as a CoroutineScope extension so each async preload below is a child of the caller's
     * scope.
     */
    suspend fun CoroutineScope.load() {
        if (!PremiumChecker.canShowAds()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }

        AdManager.awaitLoaded()
        val config = AdManager.config ?: return

        val adapters = config.adapters
            ?.filter { it.enable && it.label == "inter_custom" }
            ?.sortedWith(PlayingState())
        // Covers both a missing adapter list and a list where no adapter passed the filter.
        if (adapters == null || adapters.isEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }

        val loaded = AtomicInteger(0)
        adapters.map { adapter ->
            async { if (AdManager.preload(this@load, adapter)) loaded.incrementAndGet() }
        }.awaitAll()

        // For example, three adapters where only one preload returns true give a count of 1, which
        // still reports loaded.
        if (loaded.get() > 0) {
            listener.onAdLoaded()
            AdManager.logLabel("loadAdLabel") { "inter_custom, loaded" }
        } else {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            AdManager.logLabel("loadAdLabel") { "inter_custom, load fail" }
        }
    }
}
