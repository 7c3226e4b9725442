package com.dortalor.sdk.ik_sdk.loader

internal class HasLoadedAdLambda(
    private val owner: AdLoader2,
    private val priority: Int,
    private val onlyHasOldItem: Boolean,
) {
    suspend operator fun invoke(): Boolean {
        owner.loadFromList(owner.primaryAds, priority, owner.primaryQuery)
        if (onlyHasOldItem) {
            val adBySameAd2 = owner.pickAd(owner.primaryAds, owner.primaryQuery) {
                it.adPriority
            }
            return adBySameAd2 != null
        }
        val adBySameAd = owner.pickFirstAd(owner.primaryAds, owner.primaryQuery)
        if (adBySameAd != null) {
            return true
        }
        owner.loadFromList(owner.backupAds, priority, owner.backupQuery)
        val adBySameAd2 = owner.pickAd(owner.backupAds, owner.backupQuery) {
            it.adPriority
        }
        return adBySameAd2 != null
    }

}
