package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class FindAdCoroutine(
    private val owner: AdLoader2,
    private val priority: Int,
) {
    suspend operator fun invoke(): IKSdkBaseLoadedAd? {
        owner.loadFromList(owner.primaryAds, priority, owner.primaryQuery)
        val adBySameAd = owner.pickAd(owner.primaryAds, owner.primaryQuery) {
            it.adPriority
        }
        if (adBySameAd != null) {
            owner.storeAd(adBySameAd)
            owner.log("GF,store p=${adBySameAd.adPriority}, currentSize=${owner.primaryAds.size}")
            return adBySameAd
        }

        owner.updateList(owner.primaryAds, owner.primaryQuery) { it.clear() }
        owner.log("GF,no ads to next show")

        owner.loadFromList(owner.secondaryAds, priority, owner.secondaryQuery)
        val secondaryAd = owner.pickAd(owner.secondaryAds, owner.secondaryQuery) { it.adPriority }
            ?: return null
        owner.storeSecondaryAd(secondaryAd)
        return secondaryAd
    }

}
