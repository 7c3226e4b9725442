/*
 * Round-trips Advertising records through DatabaseRewardRepository over an in-memory Room
 * database. Saved ads read back as pending or completed according to isOutdated, and dispatch
 * removes the outdated ones. The delete is not expected right away, so the test polls loadRewards
 * before asserting.
 */
package app.ads4

import androidx.room.Room
import io.tormera.sdk.internal.storage.room.TormeraDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseRewardRepositoryTest {

    /**
     * Builds a full record so the equality check covers every field; only id, isOutdated and asset
     * vary between calls.
     */
    private fun ad(id: String, outdated: Boolean, asset: BaseResult) = Advertising(
        id = id,
        type = 1,
        contentType = "video/mp4",
        duration = 30,
        source = AdvertisingSource("https://cdn.example/h.mp4", "https://cdn.example/m.mp4", "https://cdn.example/l.mp4"),
        tracker = AdvertisingTracker(
            listOf("https://t.example/imp"), emptyList(), emptyList(), emptyList(), emptyList(),
            emptyList(), emptyList(), emptyList(), emptyList(), listOf("https://t.example/end"),
        ),
        config = AdvertisingConfig(0.5, Skip(5, 2), null, true),
        auction = AdvertisingAuction("tormera", 120, 0.5),
        targetApp = TargetApp("com.example.game", "Example Game", null),
        campaignId = "camp-$id",
        isOutdated = outdated,
        asset = asset,
    )

    /** Ads are saved, read back whole, split by outdated, and dispatch drops the outdated ones. */
    @Test
    fun savesLoadsAndDropsOutdatedAds() = runBlocking {
        // The in-memory database exists only for this test and is closed at its end.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TormeraDatabase::class.java).build()
        val repository = DatabaseRewardRepository(db.adDao(), LogConfig(), Dispatchers.IO)

        // Ad a is current and has a stored file path; ad b is outdated and its download failed.
        repository.saveRewards(listOf(ad("a", false, TextValue("/files/a.mp4")), ad("b", true, FailedAsset("timeout"))))

        val pending = repository.loadPendingRewards().single()
        // The read-back asset is copied into the expected value, so equality checks every other
        // field while the asset is checked on its own line below.
        assertEquals(ad("a", false, TextValue("/files/a.mp4")).copy(asset = pending.asset), pending)
        assertEquals("/files/a.mp4", (pending.asset as TextValue).value)
        // The outdated ad b comes back from loadCompletedRewards.
        val completed = repository.loadCompletedRewards().single()
        assertEquals("b", completed.id)
        // A failed download is not kept: it reads back as the missing asset.
        assertSame(EmptyTrackerConfig.instance, completed.asset)

        repository.dispatch()
        var ids = emptyList<String>()
        // Polls up to 100 times, 50 ms apart, so the delete gets about 5 s to show up.
        repeat(100) {
            ids = repository.loadRewards().map { it.id }
            if (ids == listOf("a")) return@repeat
            delay(50)
        }
        assertEquals(listOf("a"), ids)
        db.close()
    }
}
