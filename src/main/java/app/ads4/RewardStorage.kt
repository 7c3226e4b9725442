/*
 * Persists rewards through StorableRewardDao, converting between Reward and StorableReward by
 * storing the ad type as its enum name. Reads return all rows or only unclaimed ones; writes
 * insert or delete converted rows.
 */
package app.ads4

import app.ads.storage.StorableReward
import io.tormera.sdk.AdType
import io.tormera.sdk.Reward
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RewardStorage(
    val database: StorableRewardDao,
    val logger: LogConfig,
    private val dispatcher: CoroutineDispatcher,
) : PausedState {

    /**
     * Reads every row and re-inserts it unchanged on a new, unawaited coroutine.
     */
    override fun scheduleSync() {
        CoroutineScope(dispatcher).launch {
            val rewards = database.getAll()
            database.insertAll(*rewards.toTypedArray())
        }
    }

    /**
     * Filters in memory after loading all rows.
     */
    public suspend fun getUnclaimedRewards(): List<Reward> {
        return database.getAll()
            .filter { !it.claimed }
            .map { it.toReward() }
    }

    /**
     * AdType.valueOf throws IllegalArgumentException if a stored name matches no constant;
     * toStorable writes adType.name, so rows saved here round-trip.
     */
    private fun StorableReward.toReward(): Reward {
        return Reward(
            id = id,
            adType = AdType.valueOf(adType),
            claimed = claimed,
            timestamp = timestamp,
            advertising = advertising,
            clickSource = clickSource
        )
    }

    private fun Reward.toStorable() = StorableReward(
        id = id,
        adType = adType.name,
        claimed = claimed,
        timestamp = timestamp,
        clickSource = clickSource,
        advertising = advertising
    )

    public suspend fun saveReward(reward: Reward) {
        database.insertAll(reward.toStorable())
    }

    /** Deletes the stored row of [reward] (its id). */
    public suspend fun deleteReward(reward: Reward) {
        database.delete(reward.toStorable())
    }

    public suspend fun getAllRewards(): List<Reward> {
        return database.getAll().map { it.toReward() }
    }
}
