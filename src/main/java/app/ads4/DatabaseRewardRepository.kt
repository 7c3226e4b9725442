/*
 * Converts stored ad rows into Advertising models and converts models back into rows, with the DAO
 * as the only state. saveRewards converts each model and writes all rows in a single insert call.
 * loadRewards reads every row and drops any row that lacks one of its six nested parts.
 * loadPendingRewards and loadCompletedRewards split that result by isOutdated. dispatch starts
 * removal of outdated rows in the background.
 */
package app.ads4

import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements RewardCallbackMarker through dispatch; the other methods are internal and suspend.
 */
internal class DatabaseRewardRepository(
    val database: StorableAdvertisingDao,
    private val tracker: LogConfig,
    private val ioDispatcher: CoroutineDispatcher
) : RewardCallbackMarker {

    /**
     * Rows are passed to the DAO in list order, one row per input item, each converted by d_2.f.
     */
    internal suspend fun saveRewards(list: List<Advertising>) {
        list.joinToString {
            it.id + " "
        }

        // The list is spread into varargs. An empty list calls insert with no rows. (The dao's
        // insertAll runs its batch task's delete branch.)
        database.insert(*list.map { d_2.f(it) }.toTypedArray())
    }

    internal suspend fun loadRewards(): List<Advertising> {
        // mapNotNull keeps only rows that have every nested part, so a row missing one part is
        // skipped instead of failing the whole load.
        return database.runSuspend().mapNotNull {
            // Each early return skips the row. Once the check passes, the constructor below can
            // use the part as non-null.
            it.source ?: return@mapNotNull null
            it.tracker ?: return@mapNotNull null
            it.config ?: return@mapNotNull null
            it.auction ?: return@mapNotNull null
            it.targetApp ?: return@mapNotNull null
            it.asset ?: return@mapNotNull null

            // A missing flag or a null assetPath yields the missing asset. A null storeName becomes
            // "".
            Advertising(
                id = it.id,
                // 1 marks a video ad, anything else maps to 0
                type = if (it.type == "video") 1 else 0,
                contentType = it.contentType,
                duration = it.duration,
                source = AdvertisingSource(
                    high = it.source.high,
                    med = it.source.med,
                    low = it.source.low
                ),
                tracker = AdvertisingTracker(
                    impression = it.tracker.impression.toList(),
                    rewardClick = it.tracker.rewardClick.toList(),
                    rewardImpression = it.tracker.rewardImpression.toList(),
                    skip = it.tracker.skip.toList(),
                    adReward = it.tracker.adReward.toList(),
                    videoStart = it.tracker.videoStart.toList(),
                    video1stQuartile = it.tracker.video1stQuartile.toList(),
                    videoMidpoint = it.tracker.videoMidpoint.toList(),
                    video3rdQuartile = it.tracker.video3rdQuartile.toList(),
                    videoEnd = it.tracker.videoEnd.toList()
                ),
                config = AdvertisingConfig(
                    cpi = it.config.cpi,
                    skip = it.config.skip?.let { skip ->
                        Skip(
                            skip.countdown,
                            skip.delay
                        )
                    },
                    prompt = it.config.prompt?.let { prompt ->
                        Prompt(
                            prompt.playback,
                            prompt.dismiss
                        )
                    },
                    audioMuted = it.config.audioMuted
                ),
                auction = AdvertisingAuction(
                    platform = it.auction.platform,
                    bidCpm = it.auction.bidCpm,
                    bidCpi = it.auction.bidCpi
                ),
                targetApp = TargetApp(
                    storeId = it.targetApp.storeId,
                    storeName = it.targetApp.storeName ?: "",
                    iconUrl = it.targetApp.iconUrl
                ),
                campaignId = it.campaignId,
                isOutdated = it.isOutdated,
                asset = it.asset.takeIf { data -> data.isMissing.not() }?.assetPath?.let { path ->
                    TextValue(path)
                } ?: EmptyTrackerConfig.instance
            )
        }
    }

    /**
     * Pending rows are those not outdated. Together with loadCompletedRewards this splits the
     * loaded rows so each one lands in exactly one list, but each call reads the database again.
     */
    internal suspend fun loadPendingRewards(): List<Advertising> {
        return loadRewards().filter { advertising -> advertising.isOutdated.not() }
    }

    /**
     * The scope is new on every call and the Job is not kept, so dispatch returns before any rows
     * are deleted and callers cannot wait for the delete or cancel it.
     */
    override fun dispatch() {
        CoroutineScope(ioDispatcher).launch {
            database.deleteOutdated()
        }
    }

    internal suspend fun loadCompletedRewards(): List<Advertising> {
        return loadRewards().filter { advertising -> advertising.isOutdated }
    }
}
