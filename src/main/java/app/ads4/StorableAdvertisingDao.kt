/*
 * Room data access for StorableAdvertising rows, run through CoroutinesRoom so each call suspends
 * the caller until the database work finishes. Every operation except runSuspend asks
 * CoroutinesRoom to run inside a transaction. runSuspend runs its SELECT outside a transaction and
 * passes a cancellation signal, so the query can be cancelled along with the coroutine.
 */
package app.ads4

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import k9.DaoCallable
import dbtasks.RoomQueryTask
import dbtasks.StorableInsertAdapter
import app.ads.storage.StorableAdvertising

/**
 * Each operation builds a task object and hands it with the database to CoroutinesRoom.
 */
internal class StorableAdvertisingDao(
    @JvmField val database: RoomDatabase,
) : SuspendTask() {
    @JvmField val insertAdapter = StorableInsertAdapter(this, database, 8)
    @JvmField val deleteAdapter = DeleteAdapter(database, 2)
    @JvmField val updateAdapter = DeleteAllQuery(database, 2)
    @JvmField val statementCache = TrackerListConverter

    suspend fun insertBatch(l: List<String>) =
        RoomQueryTask(9, this, l)
            .run { CoroutinesRoom.execute(database, true, this) }

    suspend fun insertAll(vararg values: StorableAdvertising) =
        StorableAdvertisingBatchTask(this, values, 1)
            .run { CoroutinesRoom.execute(database, true, this) }

    suspend fun getAll() =
        DaoCallable(this, 3)
            .run { CoroutinesRoom.execute(database, true, this) }

    suspend fun insert(vararg values: StorableAdvertising) =
        StorableAdvertisingBatchTask(this, values, 0)
            .run { CoroutinesRoom.execute(database, true, this) }

    /**
     * Deletes the rows marked outdated, in one transaction.
     */
    suspend fun deleteOutdated() =
        CoroutinesRoom.execute(database, true, java.util.concurrent.Callable {
            // With 1 bound as the argument, the statement removes exactly the rows whose
            // isOutdated column is true.
            val statement = database.compileStatement("DELETE FROM StorableAdvertising WHERE isOutdated = ?")
            statement.bindLong(1, 1L)
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                // The finally block always ends the transaction, which rolls back if
                // setTransactionSuccessful was not reached, and then closes the statement.
                database.endTransaction()
                statement.close()
            }
        })

    /**
     * Reads every row of StorableAdvertising using a query that takes no arguments.
     */
    override suspend fun runSuspend() =
        RoomSQLiteQuery.acquire("SELECT * FROM StorableAdvertising", 0)
            .run { CoroutinesRoom.execute(database, false, CancellationSignal(), RoomQueryTask(8, this@StorableAdvertisingDao, this)) as List<StorableAdvertising> }
}
