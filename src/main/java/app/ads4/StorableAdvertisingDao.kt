package app.ads4

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.d0_2
import androidx.room.d_2
import dbcallables.StorableGetAllTask
import dbtasks.RoomQueryTask
import dbtasks.StorableInsertAdapter
import app.ads.storage.StorableAdvertising

/**
 * Each operation builds a task object and hands it with the database to d_2.
 */
class StorableAdvertisingDao(
    private val db: RoomDatabase,
) : SuspendTask() {
    private val eventFactory = EventFactory(4)
    private val storableInsertAdapter = StorableInsertAdapter(this, db, 8)
    private val insertionAdapter = DeleteAdapter(db, 2)
    private val updateAdapter = DeleteAllQuery(db, 2)

    override suspend fun insertBatch(l: List<StorableAdvertising>) =
        RoomQueryTask(9, this, l)
            .run { d_2.d(db, this) }

    /**
     * insertAll and insert share StorableWriteTask and differ only in its last argument.
     */
    override suspend fun insertAll(vararg values: StorableAdvertising) =
        StorableWriteTask(this, values, 1)
            .run { d_2.d(db, this) }

    override suspend fun getAll() =
        StorableGetAllTask(this, 3)
            .run { d_2.d(db, this) }

    override suspend fun insert(vararg values: StorableAdvertising) =
        StorableWriteTask(this, values, 0)
            .run { d_2.d(db, this) }

    /**
     * Reads every row of StorableAdvertising, creating a new CancellationSignal on each call.
     */
    override suspend fun runSuspend() =
        d0_2.c(0, "SELECT * FROM StorableAdvertising")
            .run { d_2.c(db, CancellationSignal(), RoomQueryTask(8, this@StorableAdvertisingDao, this)) }
}
