/*
 * Creates or removes the offline reward tied to a banner ad. A new reward is built, submitted and
 * the banner is marked clicked only when the ad has no reward, is not in the stored
 * clicked-offline list, is not outdated and force is false. With force set, an existing reward is
 * deleted and the banner is unmarked.
 */
package io.tormera.sdk

import app.ads4.BannerClickUsage
import app.ads4.ViewModelBinder

internal class BannerUpdateOfflineRewardCoroutine(
    private val behaviour: ViewModelBinder,
    private val force: Boolean
) {
    suspend operator fun invoke() {
        val id = behaviour.ad.advertising.id
        val store = behaviour.sessionState
        val bannerStorage = store.read(StorageKey.BANNER_STORAGE_KEY) as BannerClickUsage?
        val clickedIds = bannerStorage?.clickedOfflineBannerIds
        // A missing storage entry counts as not clicked.
        val impression = clickedIds?.contains(id) ?: false
        val currentReward = behaviour.reward
        val rewardManager = behaviour.rewardsManager
        if (currentReward != null || impression || force || behaviour.ad.advertising.isOutdated) {

            if (currentReward != null) {
                if (force) {
                    rewardManager.deleteReward(currentReward)
                    behaviour.reward = null
                    store.updateBannerList(behaviour.ad.advertising.id, false)
                }
            }

        } else {
            // Create a new reward
            val reward = behaviour.buildReward()
            rewardManager.submitReward(reward)
            behaviour.reward = reward
            // Add the banner to the clicked offline bannerList
            store.updateBannerList(behaviour.ad.advertising.id, true)
        }
    }
}
