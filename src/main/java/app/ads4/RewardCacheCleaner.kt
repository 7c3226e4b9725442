/*
 * Deletes cached app sheets and icon images whose store ids or URLs no live advertising or stored
 * reward still needs. cleanAppSheetCache weighs loaded advertising (split by isOutdated) and
 * stored rewards (split by claimed) against two storage flags to pick store ids, then destroys and
 * evicts matching AppSheetDisplayController cache entries. removeRewards and
 * cleanClaimedRewardsCache pass candidate icon URLs to cleanImageCache, which drops any URL still
 * referenced before removing images.
 */
package app.ads4

import io.tormera.sdk.Reward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Removes cached app sheets and images that stored advertising and rewards no longer reference.
 */
internal class RewardCacheCleaner(
    private val storage: ValueAdapter,
    private val appSheetCache: AssetStoreProvider,
    private val imageCache: ImageSource,
    private val rewardProvider: DatabaseRewardRepository,
    private val rewardStorage: RewardStorage,
    private val appStoreCache: AppSheetDisplayController,
    private val rewardCache: LogConfig,
) : CacheCleaner {

    /**
     * Purges AppSheet assets from the cache
     */
    override suspend fun cleanAppSheetCache() {
        // Skips all loading when nothing is cached, since no entry could be evicted.
        if (appStoreCache.cache.isNotEmpty()) {
            val rewards = rewardProvider.loadRewards()

            val outdatedRewards = rewards.filter { it.isOutdated }
            val actualRewards = rewards.filter { !it.isOutdated }

            val outdatedRewardIds = outdatedRewards.extractAppIds()
            val actualRewardIds = actualRewards.extractAppIds()
            val actualRewardSheets = rewardStorage.getAllRewards()
            val actualAppSheets = actualRewardSheets.filter {
                it.claimed
            }.extractAppSheetUrls()

            val notClaimedAppSheets = actualRewardSheets.filter {
                !it.claimed
            }.extractAppSheetUrls()

            // Which app sheets may be deleted depends on the two config flags
            val isBlocked = storage.isAllowed()
            val isEnabled = storage.isEnabled()

            // Example: outdated [a,b], current [b], claimed [c,d], unclaimed [d]. The first branch
            // deletes [a]; the second deletes [c]; otherwise [c,d,a,b] minus [b] and [d] gives
            // [c,a]. In the last two branches a store id also used by an unclaimed reward is never
            // deleted.
            val assetsToDelete =
                if (isEnabled && !isBlocked) {
                    outdatedRewardIds.distinct().filter {
                        !actualRewardIds.contains(it)
                    }
                } else if (!isEnabled && isBlocked) {
                    actualAppSheets.distinct().filter {
                        !notClaimedAppSheets.contains(it)
                    }
                } else {
                    (actualAppSheets + outdatedRewardIds).distinct().filter {
                        !actualRewardIds.contains(it) && !notClaimedAppSheets.contains(it)
                    }
                }

            val elementsToDelete = appStoreCache.cache
                .filterKeys {
                    assetsToDelete.contains(it)
                }

            // Each destroy runs on the sheet's own main dispatcher and is not awaited, so the
            // entries are removed below before their sheets finish destroying.
            elementsToDelete.forEach { cachedAsset ->
                CoroutineScope(cachedAsset.value.appSheet.mainDispatcher).launch {
                    cachedAsset.value.appSheet.destroy()
                }
            }

            // Ids with no cache entry make remove a no-op.
            assetsToDelete.forEach {
                appStoreCache.cache.remove(it)
            }
        }
    }

    private companion object {
        private fun List<Reward>.extractAppSheetUrls() = mapNotNull { it.advertising.targetApp.storeId }
        private fun List<Advertising>.extractAppIds() = mapNotNull { it.targetApp.storeId }
    }

    private fun List<Advertising>.extractImageUrls(): List<String> {
        return mapNotNull {
            it.targetApp.iconUrl
        }
    }

    /**
     * Keys the asset removal by advertising id, not by store id.
     */
    private suspend fun removeAppSheets(appSheetCache: AssetStoreProvider, rewards: List<Advertising>) {
        val deletedSheets = rewards.map { it.id }
        removeAssets(appSheetCache, deletedSheets)
    }

    override suspend fun removeRewards(rewards: List<Advertising>) {
        removeAppSheets(appSheetCache, rewards)

        cleanImageCache(rewards.extractImageUrls().distinct())
    }

    public suspend fun cleanClaimedRewardsCache(reward: Reward) {
        reward.advertising.targetApp.iconUrl?.also {
            cleanImageCache(listOf(it))
        }
    }

    /**
     * A URL survives only if no loaded advertising icon and no unclaimed stored reward icon equals
     * it; empty input passes an empty list on.
     */
    public suspend fun cleanImageCache(urls: List<String>) {
        val activeRewards = rewardProvider.loadRewards()
        val claimedRewards = rewardStorage.getUnclaimedRewards()

        val isNotUsed = { targetUrl: String ->
            activeRewards.mapNotNull {
                it.targetApp.iconUrl
            }.all {
                it != targetUrl
            } && claimedRewards.mapNotNull {
                it.advertising.targetApp.iconUrl
            }.all {
                it != targetUrl
            }
        }

        val filteredUrls = urls.filter(isNotUsed)
        removeImages(imageCache, filteredUrls)
    }
}
