/*
 * Runs RewardStorage on an in-memory TormeraDatabase built by Room, with Dispatchers.Unconfined so
 * its coroutines start on the test thread rather than a pool. Two rewards are saved and then read
 * through two of the SDK's continuation wrappers. One wrapper returns every reward; the other
 * returns only the unclaimed ones. The clear lambda then empties the store, which getAllRewards
 * confirms.
 */
package app.ads4

import androidx.room.Room
import io.tormera.sdk.AdType
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.Reward
import io.tormera.sdk.RewardRepositoryClearLambda
import io.tormera.sdk.RewardRepositoryRewardsContinuation
import io.tormera.sdk.RewardRepositoryRewardsStateContinuation
import io.tormera.sdk.internal.storage.room.TormeraDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RewardStorageTest {
    private val ad = Advertising(
        id = "ad-1", type = 1, contentType = "video/mp4", duration = 30,
        source = AdvertisingSource("high.mp4", "med.mp4", "low.mp4"),
        tracker = AdvertisingTracker(
            emptyList(), listOf("https://store.example/app"), emptyList(), emptyList(), emptyList(),
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
        ),
        config = AdvertisingConfig(0.4, null, null, false),
        auction = AdvertisingAuction("house", 120, 0.4),
        targetApp = TargetApp("com.example.game", "Example Game", null),
        campaignId = null, isOutdated = false, asset = TextValue("ad-1/video.mp4"),
    )

    /** Rewards are saved in the SDK's Room store, read back (all, then only the unclaimed ones) and cleared. */
    @Test
    fun savesReadsUnclaimedAndClearsRewards() = runBlocking {
        // A fresh in-memory database means no rows from earlier runs; it is closed at the end.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TormeraDatabase::class.java).build()
        val storage = RewardStorage(db.campaignDao(), LogConfig(), Dispatchers.Unconfined)

        storage.saveReward(Reward("r1", AdType.REWARDED, true, 100L, ad, CtaStyle.AUTO))
        // r2 has a null CTA style, which saving and reading must accept.
        storage.saveReward(Reward("r2", AdType.INTERSTITIAL, false, 200L, ad, null))

        // r1 then r2 is both the save order and the order of the 100 and 200 values passed fourth,
        // so this check does not tell which of the two the read sorts by.
        assertEquals(listOf("r1", "r2"), RewardRepositoryRewardsContinuation(storage).rewards().map { it.id })
        val unclaimed = RewardRepositoryRewardsStateContinuation(storage).rewards()
        // r1 is saved with true in the third slot and r2 with false, and only r2 comes back, so
        // that flag is what this read filters on.
        assertEquals(listOf("r2"), unclaimed.map { it.id })
        // The ad type must survive the round trip, not only the id.
        assertEquals(AdType.INTERSTITIAL, unclaimed.single().adType)

        RewardRepositoryClearLambda(storage).invoke()
        assertEquals(emptyList<Reward>(), storage.getAllRewards())
        db.close()
    }
}
