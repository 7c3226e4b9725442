/*
 * Re-sorts the loader's ads with CustomEventDescComparatorA, storing the sorted list back on the
 * loader, then reports whether any ad has a FairBid interstitial ready.
 */
package com.dortalor.sdk.ik_sdk.interstitial

import com.fyber.fairbid.ads.Interstitial

class HasAvailableEventCoroutine(
    private val repository: InterstitialLoader
) {
    fun run(): Boolean {
        repository.ads = repository.ads.sortedWith(CustomEventDescComparatorA()).toMutableList()
        return repository.ads.firstOrNull {
            Interstitial.isAvailable(it.unitValue)
        } != null
    }
}
