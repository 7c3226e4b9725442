/*
 * Reports whether any loader ad reaching minPriority has a FairBid interstitial ready; a null p
 * counts as 0.
 */
package com.dortalor.sdk.ik_sdk.interstitial

import com.fyber.fairbid.ads.Interstitial

class HasAvailableByPriorityCoroutine(
    private val repository: InterstitialLoader,
    private val minPriority: Int
) {
    fun run(): Boolean {
        return repository.ads.any {
            (it.p ?: 0) >= minPriority &&
                Interstitial.isAvailable(it.unitValue)
        }
    }
}
