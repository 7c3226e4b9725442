/*
 * Gives Room the INSERT OR REPLACE statement for a stored ad (kind 8) or a stored reward (any
 * other kind) and binds an entity's fields into its numbered placeholders. createQuery and bind
 * must list columns in the same order. For ads, columns 1–9 hold the ids, flags and sources; 10–19
 * hold the ten tracker lists as JSON; 20–25 the config; 26–28 the auction; 29–31 the target app;
 * 32–34 the asset. A null nested object binds NULL to every one of its columns. A row whose key
 * already exists is replaced rather than rejected.
 */
package dbtasks

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.ads.storage.StorableAdvertising
import app.ads.storage.StorableReward
import app.ads4.GsonHolder

/**
 * Writes whole rows of the SDK's stored ads (kind 8) or rewards (any other kind). Tracker URL lists
 * and the reward's advertising are stored as JSON through [GsonHolder], the form the query tasks
 * read back.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class StorableInsertAdapter(
    private val owner: Any,
    __db: RoomDatabase,
    private val kind: Int
) : EntityInsertionAdapter<Any>(__db) {
    /**
     * The same kind picks both the table here and the binding branch in bind, so one adapter
     * instance only ever writes one table.
     */
    override fun createQuery(): String = when (kind) {
        // There are 34 placeholders, one per column, matching the indices 1–34 that
        // bindAdvertising fills.
        8 -> "INSERT OR REPLACE INTO `StorableAdvertising` (`id`,`type`,`contentType`,`duration`,`campaignId`,`isOutdated`,`sourcehigh`,`sourcemid`,`sourcelow`,`trackerimpression`,`trackerrewardClick`,`trackerrewardImpression`,`trackerskip`,`trackeradReward`,`trackervideoStart`,`trackervideo1stQuartile`,`trackervideoMidpoint`,`trackervideo3rdQuartile`,`trackervideoEnd`,`configcpi`,`configaudioMuted`,`configskipcountdown`,`configskipdelay`,`configpromptplayback`,`configpromptdismiss`,`auctionbidCpi`,`auctionbidCpm`,`auctionplatform`,`targetAppstoreId`,`targetAppiconUrl`,`targetAppstoreName`,`assetisMissing`,`assetcontentPath`,`assetassetPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `StorableReward` (`id`,`adType`,`claimed`,`timestamp`,`installClickSource`,`advertising`) VALUES (?,?,?,?,?,?)"
    }

    /**
     * The entity is cast to the type that kind selects, so passing the other entity type throws
     * ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            8 -> bindAdvertising(statement, entity as StorableAdvertising)
            else -> {
                val reward = entity as StorableReward
                // SQLite placeholder indices start at 1, in the column order of the reward query.
                statement.bindString(1, reward.id)
                statement.bindString(2, reward.adType)
                // Booleans are stored as 1 or 0, since SQLite has no boolean type.
                statement.bindLong(3, if (reward.claimed) 1L else 0L)
                statement.bindLong(4, reward.timestamp)
                // The click source is stored as its enum constant name, or NULL when absent.
                bindText(statement, 5, reward.clickSource?.name)
                statement.bindString(6, GsonHolder.gson.toJson(reward.advertising))
            }
        }
    }

    private fun bindAdvertising(statement: SupportSQLiteStatement, ad: StorableAdvertising) {
        statement.bindString(1, ad.id)
        statement.bindString(2, ad.type)
        statement.bindString(3, ad.contentType)
        statement.bindLong(4, ad.duration.toLong())
        bindText(statement, 5, ad.campaignId)
        statement.bindLong(6, if (ad.isOutdated) 1L else 0L)
        val source = ad.source
        bindText(statement, 7, source?.high)
        bindText(statement, 8, source?.med)
        bindText(statement, 9, source?.low)
        val tracker = ad.tracker
        // The list order fixes the columns: impression goes to 10, rewardClick to 11, and so on
        // through videoEnd at 19.
        val lists = tracker?.let {
            listOf(it.impression, it.rewardClick, it.rewardImpression, it.skip, it.adReward, it.videoStart,
                it.video1stQuartile, it.videoMidpoint, it.video3rdQuartile, it.videoEnd)
        }
        for (i in 0 until 10) {
            // For example, i = 3 binds the skip list's JSON at index 13; with no tracker, all ten
            // columns get NULL.
            bindText(statement, 10 + i, lists?.get(i)?.let { GsonHolder.gson.toJson(it) })
        }
        val config = ad.config
        if (config == null) {
            // Inclusive range: six columns, from cpi at 20 to the prompt's dismiss flag at 25.
            for (i in 20..25) statement.bindNull(i)
        } else {
            statement.bindDouble(20, config.cpi)
            statement.bindLong(21, if (config.audioMuted) 1L else 0L)
            // A missing skip block nulls only columns 22 and 23; cpi and audioMuted are still
            // bound.
            val skip = config.skip
            if (skip == null) {
                statement.bindNull(22)
                statement.bindNull(23)
            } else {
                statement.bindLong(22, skip.countdown.toLong())
                statement.bindLong(23, skip.delay.toLong())
            }
            val prompt = config.prompt
            if (prompt == null) {
                statement.bindNull(24)
                statement.bindNull(25)
            } else {
                statement.bindLong(24, if (prompt.playback) 1L else 0L)
                statement.bindLong(25, if (prompt.dismiss) 1L else 0L)
            }
        }
        val auction = ad.auction
        if (auction == null) {
            // Columns 26 to 28 (bid CPI, bid CPM and platform) become NULL together.
            for (i in 26..28) statement.bindNull(i)
        } else {
            statement.bindDouble(26, auction.bidCpi)
            statement.bindLong(27, auction.bidCpm.toLong())
            statement.bindString(28, auction.platform)
        }
        val targetApp = ad.targetApp
        bindText(statement, 29, targetApp?.storeId)
        bindText(statement, 30, targetApp?.iconUrl)
        bindText(statement, 31, targetApp?.storeName)
        val asset = ad.asset
        if (asset == null) {
            // Columns 32 to 34 become NULL together, so isMissing reads back as NULL rather than
            // 0.
            for (i in 32..34) statement.bindNull(i)
        } else {
            statement.bindLong(32, if (asset.isMissing) 1L else 0L)
            bindText(statement, 33, asset.contentPath)
            bindText(statement, 34, asset.assetPath)
        }
    }

    /**
     * Sends null to bindNull, because bindString takes only a non-null String.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
