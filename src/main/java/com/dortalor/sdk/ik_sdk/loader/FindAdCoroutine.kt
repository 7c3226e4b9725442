/*
 * Returns the next ad to show, trying the owner's loadedAds first and then backupAds. Each list is
 * run through cleanCache with the given priority and searched by adPriority under its own mutex. A
 * returned ad is removed from its list, and null means neither list gave one.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class FindAdCoroutine(
    private val owner: AdLoader2,
    private val priority: Int,
) {
    suspend operator fun invoke(): IKSdkBaseLoadedAd? {
        owner.cleanCache(owner.loadedAds, priority, owner.mutex)
        val adBySameAd = owner.pickAd(owner.loadedAds, owner.mutex) {
            it.adPriority
        }
        if (adBySameAd != null) {
            owner.removeFromCache(adBySameAd)
            owner.log("GF,store p=${adBySameAd.adPriority}, currentSize=${owner.loadedAds.size}")
            return adBySameAd
        }

        // loadedAds gave nothing, so it is cleared before the backup list is tried.
        owner.updateList(owner.loadedAds, owner.mutex) { it.clear() }
        owner.log("GF,no ads to next show")

        owner.cleanCache(owner.backupAds, priority, owner.backupMutex)
        val secondaryAd = owner.pickAd(owner.backupAds, owner.backupMutex) { it.adPriority }
            ?: return null
        owner.removeFromBackup(secondaryAd)
        return secondaryAd
    }

}
