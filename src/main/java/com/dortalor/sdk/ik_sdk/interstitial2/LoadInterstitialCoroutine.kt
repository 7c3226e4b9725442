/*
 * Starts an interstitial load. It returns early without a session, resolves the ad unit id on
 * Dispatchers.Default, wraps it in a single custom event and launches loading in the session's
 * scope.
 */
package com.dortalor.sdk.ik_sdk.interstitial2

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.sdk.ik_sdk.flows.AdUnitIdExtractor
import com.dortalor.sdk.ik_sdk.interstitial.AdSessionManager
import com.dortalor.sdk.ik_sdk.interstitial.LoadEventsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun LoadInterstitialCoroutine(owner: InterstitialLoader) {
    InterstitialLoader.log("Begin loading interstitial ad.")

    val adUnitData: AdSessionManager = owner.session ?: run {
        InterstitialLoader.log("start fetching interstitial ad.")
        return
    }

    // A null id becomes an empty string instead of stopping the load.
    val adUnitId = withContext(Dispatchers.Default) {
        AdUnitIdExtractor(this, owner.configuration.serverParameters).run()
    } ?: ""
    // The fourth constructor argument is left at its default value.
    val customEvent = IKCustomEventData(
        priority = 0,
        adUnitId = adUnitId,
        timeout = 15000L
    )
    val callback = InterstitialMediationListener(owner)
    val loadCoroutine = LoadEventsCoroutine(
        repository = adUnitData,
        events = listOf(customEvent),
        listener = callback
    )
    // This launch is fire-and-forget, so the function returns before loading finishes.
    adUnitData.scope.launch { loadCoroutine.run() }

    InterstitialLoader.log("start fetching interstitial ad.")
}
