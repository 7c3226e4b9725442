/*
 * Room data-access object for StorableAnalyticEvent rows that builds its statement adapters once
 * from the given database. Each suspend method wraps its work in a task bound to this DAO and runs
 * it through CoroutinesRoom.execute; the writes run inside a transaction and the read does not.
 */
package app.ads4

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.ads.storage.StorableAnalyticEvent
import dbtasks.RoomQueryTask
import k9.DaoCallable

@Suppress("UNCHECKED_CAST", "DEPRECATION", "SYNTHETIC_ACCESSOR")
public class AnalyticEventDao(
    __db: RoomDatabase
) : ObservableStore<StorableAnalyticEvent>() {
    @JvmField val database: RoomDatabase

    @JvmField val insertAdapter: EventInsertAdapter

    @JvmField val deleteAdapter: DeleteAdapter

    @JvmField val updateAdapter: DeleteAllQuery

    init {
        this.database = __db
        // Kind 1 selects the StorableAnalyticEvent statements in both EventInsertAdapter and
        // DeleteAdapter.
        this.insertAdapter = EventInsertAdapter(__db,1)
        this.deleteAdapter = DeleteAdapter(__db,1)
        this.updateAdapter = DeleteAllQuery(__db,1)
    }

    public override suspend fun insertBatch(`data`: List<StorableAnalyticEvent>) {
        // Only the events' ids reach the task, not the full entities.
        CoroutinesRoom.execute(database, true, RoomQueryTask(7,this,`data`.map { it.id }))
    }

    public override suspend fun insertAll(vararg `data`: StorableAnalyticEvent) {
        CoroutinesRoom.execute(database, true, EntityWriteTask(this,`data`,1))

    }

    public override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, DaoCallable(this,2))
    }

    public override suspend fun insert(vararg `data`: StorableAnalyticEvent) {
        CoroutinesRoom.execute(database, true, EntityWriteTask(this,`data`,0))
    }

    public suspend fun runSuspend(): List<StorableAnalyticEvent> {
        // Returns the oldest events first, capped at 1000 rows per call.
        val _sql: String = "SELECT * FROM StorableAnalyticEvent ORDER BY timestamp ASC LIMIT 1000"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The signal lets cancelling the calling coroutine cancel the running query.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, RoomQueryTask(6,this,_statement)) as List<StorableAnalyticEvent>
    }
}
