/*
 * Keeps an in-memory snapshot of stored rewards and passes unclaimed ones to the app sheet
 * controller. Submit, claim and delete write to storage first and then call refreshRewards.
 * refreshRewards reloads the whole list and, if it is not empty, enqueues unclaimed rewards as
 * products when the sheet config is enabled. The constructor registers a network listener that
 * refreshes on the IO dispatcher, then starts monitoring, so refreshes can overlap with
 * caller-driven ones.
 */
package app.ads4

import kotlinx.coroutines.CoroutineDispatcher
import io.tormera.sdk.Reward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.ads.storage.StorableReward
import util.toAppSheetProduct

internal class RewardManager(
    networkMonitor: NetworkMonitor2,
    private val rewardStorage: RewardStorage,
    private val rewardCacheCleaner: CacheCleaner,
    private val appSheetDisplayController: AppSheetDisplayController,
    private val logConfig: LogConfig,
    private val ioDispatcher: CoroutineDispatcher
) {

    private val listMutex = Mutex()
    /**
     * The list is replaced as a whole and never mutated in place. Readers copy it under listMutex
     * to get a stable snapshot.
     */
    private var list: List<Reward> = listOf()

    init {
        with(networkMonitor) {
            addListener {
                CoroutineScope(ioDispatcher).launch { refreshRewards() }
            }
            startMonitoring()
        }
    }

    internal suspend fun flushUnclaimed() {
        // The copy is taken under the lock and filtered outside it, so the lock is not held while
        // products are enqueued.
        val filteredList = listMutex.withLock { list.toList() }.filter { reward -> reward.claimed.not() }

        appSheetDisplayController as AppSheetDisplayController
        if (appSheetDisplayController.configProvider.isEnabled()) {
            appSheetDisplayController.enqueueProducts(filteredList.map { reward -> toAppSheetProduct(reward) })
        }
    }

    internal suspend fun claimReward(reward: Reward) {
        // The flag is set on the caller's own object before saving, so the caller sees claimed as
        // true even if the save throws.
        reward.claimed = true
        rewardStorage.saveReward(reward)

        // This cast throws ClassCastException unless the cleaner is a RewardCacheCleaner. After
        // it, the property is smart-cast for both cleanup calls.
        rewardCacheCleaner as RewardCacheCleaner
        rewardCacheCleaner.cleanClaimedRewardsCache(reward)
        rewardCacheCleaner.cleanAppSheetCache()

        refreshRewards()
    }

    internal suspend fun getRewards(): List<Reward> {
        return listMutex.withLock {
            list.toList()
        }
    }

    internal suspend fun deleteReward(reward: Reward) {
        // Delete receives a StorableReward rebuilt field by field from the reward, with adType
        // stored as its name.
        rewardStorage.database.delete(
            StorableReward(
                id = reward.id,
                adType = reward.adType.name,
                claimed = reward.claimed,
                timestamp = reward.timestamp,
                clickSource = reward.clickSource,
                advertising = reward.advertising
            )
        )

        (rewardCacheCleaner as RewardCacheCleaner).cleanAppSheetCache()

        refreshRewards()
    }

    internal suspend fun reloadRewards(): Boolean {
        // If storage returns an empty list, it still replaces the current list and clears it. The
        // method then returns false.
        val rewards = rewardStorage.getAllRewards()

        listMutex.withLock {
            list = rewards
        }

        return rewards.isNotEmpty()
    }

    internal suspend fun submitReward(reward: Reward) {
        rewardStorage.saveReward(reward)

        refreshRewards()
    }

    /**
     * All write paths end here. If two refreshes overlap, each replaces the list as a whole and
     * the one that finishes last wins.
     */
    internal suspend fun refreshRewards() {
        val isNotEmpty = reloadRewards()

        if (isNotEmpty) {
            flushUnclaimed()
        }
    }
}
