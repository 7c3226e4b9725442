/*
 * Reports whether loadedAds, after cleanCache with the given priority, still holds an ad whose
 * adPriority is at least minPriority.
 */
package com.dortalor.sdk.ik_sdk.loader

internal class PriorityAdCheckLambda(
    private val owner: AdLoader2,
    private val priority: Int,
    private val minPriority: Int
) {
    suspend operator fun invoke(): Boolean {
        owner.cleanCache(owner.loadedAds, priority, owner.mutex)
        val adBySameAd = owner.findAd(owner.loadedAds, owner.mutex) {
            it.adPriority >= minPriority
        }
        return adBySameAd != null
    }
}
