package app.ads4

import android.os.CancellationSignal
import app.ads.storage.StorableAdvertisingEvent
import k9.DaoCallable
import dbtasks.RoomQueryTask

/**
 * Every operation runs against database through the Room helpers and returns its result from a
 * suspend call.
 */
class StorableAdvertisingEventDao(val database: androidx.room.y_2) : SuspendTask() {

    val insertionAdapter = EventInsertAdapter(database, 0)
    val deletionAdapter = DeleteAdapter(database, 0)
    val updateAdapter = DeleteAllQuery(database, 0)

    override suspend fun deleteByIds(obj: List<*>): Any? {
        return androidx.room.d_2.d(
            database,
            RoomQueryTask(5, this, obj)
        )
    }

    /**
     * insertAll and insert use the same write task and differ only in the last flag, 1 here and 0
     * in insert.
     */
    override suspend fun insertAll(obj: Array<StorableAdvertisingEvent>): Any? {
        return androidx.room.d_2.d(
            database,
            EventWriteTask(this, obj, 1)
        )
    }

    override suspend fun getAll(): Any? {
        return androidx.room.d_2.d(
            database,
            DaoCallable(this, 1)
        )
    }

    override suspend fun insert(obj: Array<StorableAdvertisingEvent>): Any? {
        return androidx.room.d_2.d(
            database,
            EventWriteTask(this, obj, 0)
        )
    }

    /**
     * Rows come back oldest first, ordered by timestamp, and the query can be cancelled through
     * the signal.
     */
    override suspend fun queryAllSorted(): Any? {
        val acquire =
            androidx.room.d0_2.c(0, "SELECT * FROM StorableAdvertisingEvent ORDER BY timestamp ASC")
        return androidx.room.d_2.c(database, CancellationSignal(), RoomQueryTask(4, this, acquire))
    }
}
