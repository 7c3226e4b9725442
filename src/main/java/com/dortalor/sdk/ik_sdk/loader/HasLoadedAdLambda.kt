/*
 * Answers whether an ad is available, using the same cleanCache and pickAd calls on the owner's
 * lists as FindAdCoroutine but without removing anything.
 */
package com.dortalor.sdk.ik_sdk.loader

internal class HasLoadedAdLambda(
    private val owner: AdLoader2,
    private val priority: Int,
    private val onlyHasOldItem: Boolean,
) {
    suspend operator fun invoke(): Boolean {
        owner.cleanCache(owner.loadedAds, priority, owner.mutex)
        // With onlyHasOldItem, only loadedAds is checked, through pickAd. Otherwise any entry left
        // in loadedAds counts, and backupAds is tried after it.
        if (onlyHasOldItem) {
            val adBySameAd2 = owner.pickAd(owner.loadedAds, owner.mutex) {
                it.adPriority
            }
            return adBySameAd2 != null
        }
        val adBySameAd = owner.findAd(owner.loadedAds, owner.mutex) { true }
        if (adBySameAd != null) {
            return true
        }
        owner.cleanCache(owner.backupAds, priority, owner.backupMutex)
        val adBySameAd2 = owner.pickAd(owner.backupAds, owner.backupMutex) {
            it.adPriority
        }
        return adBySameAd2 != null
    }

}
