/*
 * Tests the ad-event DAO that sessionDao returns from an in-memory TormeraDatabase. Events go in
 * out of order and are read back in order. One is then deleted by id, and the rest are removed
 * with deleteAll.
 */
package app.ads4

import androidx.room.Room
import app.ads.storage.StorableAdvertisingEvent
import io.tormera.sdk.internal.storage.room.TormeraDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorableAdvertisingEventDaoTest {

    /**
     * Only the id and timestamp vary; all other columns are fixed, so whole-entity comparisons
     * below test every column's round trip.
     */
    private fun event(id: String, timestamp: Long) =
        StorableAdvertisingEvent(id, "ad-1", timestamp, "impression", "https://t.example/i", "{}", "s-1", "c-1")

    /** The SDK's ad events are stored, read back oldest first, deleted by id, then cleared. */
    @Test
    fun storesReadsAndDeletesAdEvents() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TormeraDatabase::class.java).build()
        val dao = db.sessionDao()

        // Rows go in as b, a, c, so the a, b, c result can only come from ordering on read.
        dao.insert(event("b", 200L), event("a", 100L), event("c", 300L))
        assertEquals(listOf("a", "b", "c"), dao.runSuspend().map { it.id })

        dao.deleteByIds(listOf("b"))
        // Deleting by id removes exactly b and leaves a and c with their fields unchanged.
        assertEquals(listOf(event("a", 100L), event("c", 300L)), dao.runSuspend())

        dao.deleteAll()
        assertEquals(emptyList<StorableAdvertisingEvent>(), dao.runSuspend())
        db.close()
    }
}
