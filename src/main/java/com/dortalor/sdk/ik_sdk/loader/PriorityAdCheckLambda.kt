package com.dortalor.sdk.ik_sdk.loader

internal class PriorityAdCheckLambda(
    private val owner: AdLoader2,
    private val priority: Int,
    private val minPriority: Int
) {
    suspend operator fun invoke(): Boolean {
        owner.loadFromList(owner.primaryAds, priority, owner.primaryQuery)
        val adBySameAd = owner.findAd(owner.primaryAds, owner.primaryQuery) {
            it.adPriority >= minPriority
        }
        return adBySameAd != null
    }
}
