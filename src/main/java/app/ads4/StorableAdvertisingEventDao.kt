/*
 * Persists StorableAdvertisingEvent rows for an ObservableStore. Each method hands a task object
 * to CoroutinesRoom.execute. Writes pass true for the transaction flag, while runSuspend reads
 * outside a transaction with a CancellationSignal. insert and insertAll share EventWriteTask and
 * differ only in the mode number passed to it.
 */
package app.ads4

import android.os.CancellationSignal
import app.ads.storage.StorableAdvertisingEvent
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import k9.DaoCallable
import dbtasks.RoomQueryTask

/**
 * Every operation runs against database through the Room helpers and returns its result from a
 * suspend call. Its observers hear each save made through insertAndNotify.
 */
class StorableAdvertisingEventDao(@JvmField val database: RoomDatabase) : ObservableStore<StorableAdvertisingEvent>() {

    /**
     * The adapters are built once per DAO instance from the same database.
     */
    @JvmField val insertAdapter = EventInsertAdapter(database, 0)
    @JvmField val deleteAdapter = DeleteAdapter(database, 0)
    @JvmField val updateAdapter = DeleteAllQuery(database, 0)

    suspend fun deleteByIds(obj: List<*>): Any? {
        return CoroutinesRoom.execute(
            database, true,
            RoomQueryTask(5, this, obj)
        )
    }

    override suspend fun insertAll(vararg obj: StorableAdvertisingEvent) {
        CoroutinesRoom.execute(
            database, true,
            EventWriteTask(this, obj, 1)
        )
    }

    override suspend fun insertBatch(entities: List<StorableAdvertisingEvent>) {
        deleteByIds(entities.map { it.id })
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(
            database, true,
            DaoCallable(this, 1)
        )
    }

    override suspend fun insert(vararg obj: StorableAdvertisingEvent) {
        CoroutinesRoom.execute(
            database, true,
            EventWriteTask(this, obj, 0)
        )
    }

    suspend fun runSuspend(): List<StorableAdvertisingEvent> {
        val acquire =
            RoomSQLiteQuery.acquire("SELECT * FROM StorableAdvertisingEvent ORDER BY timestamp ASC", 0)
        // The query takes no bind arguments and returns every event oldest first by timestamp. The
        // result is cast unchecked to a list.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), RoomQueryTask(4, this, acquire)) as List<StorableAdvertisingEvent>
    }
}
