package app.ads4

import android.os.CancellationSignal
import androidx.room.d0_2
import androidx.room.d_2
import androidx.room.y_2
import app.ads.storage.StorableAnalyticEvent
import dbtasks.RoomQueryTask
import querytasks.EventQueryTask

@Suppress("UNCHECKED_CAST", "DEPRECATION", "SYNTHETIC_ACCESSOR")
public class AnalyticEventDao(
    __db: y_2
) : SuspendTask() {
    val __db: y_2

    val __insertAdapterOfStorableAnalyticEvent: EventInsertAdapter

    val __deleteAdapterOfStorableAnalyticEvent: DeleteAdapter

    val __updateAdapterOfStorableAnalyticEvent: DeleteAllQuery

    /**
     * Every adapter uses kind 1, which selects the StorableAnalyticEvent branches and statements.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfStorableAnalyticEvent = EventInsertAdapter(__db,1)
        this.__deleteAdapterOfStorableAnalyticEvent = DeleteAdapter(__db,1)
        this.__updateAdapterOfStorableAnalyticEvent = DeleteAllQuery(__db,1)
    }

    public override suspend fun insertBatch(`data`: List<StorableAnalyticEvent>): Result<Unit> {
        return d_2.d(__db, EventQueryTask(7,this,`data`))
    }

    public override suspend fun insertAll(vararg `data`: StorableAnalyticEvent): Result<Unit> {
        return d_2.d(__db, EntitiesWriteTask(this,`data`,1))

    }

    public override suspend fun getAll(): Result<List<StorableAnalyticEvent>> {
        return d_2.d(__db, RoomQueryTask(this,2))
    }

    public override suspend fun insert(vararg `data`: StorableAnalyticEvent): Result<Unit> {
        return d_2.d(__db, EntitiesWriteTask(this,`data`,0))
    }

    /**
     * Returns at most 1000 rows per call, oldest first by timestamp. The query has no
     * placeholders, and each call uses its own cancellation signal.
     */
    public override suspend fun runSuspend(): Result<List<StorableAnalyticEvent>> {
        val _sql: String = "SELECT * FROM StorableAnalyticEvent ORDER BY timestamp ASC LIMIT 1000"
        val _statement: d0_2 = d0_2.c(0, _sql)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return d_2.c(__db, _cancellationSignal, EventQueryTask(6,this,_statement))
    }
}
