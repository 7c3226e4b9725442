/*
 * Hands the given custom events and mediation listener to loadAds on the session manager's loader;
 * run must be called from a coroutine.
 */
package com.dortalor.sdk.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.sdk.ik_sdk.interstitial2.InterstitialMediationListener

class LoadEventsCoroutine(
    private val repository: AdSessionManager,
    private val events: List<IKCustomEventData>,
    private val listener: InterstitialMediationListener
) {
    suspend fun run() {
        repository.loader.loadAds(
            events,
            listener
        )
    }
}
