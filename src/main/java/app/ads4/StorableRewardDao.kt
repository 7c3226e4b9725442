package app.ads4

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.ads.storage.StorableReward
import dbtasks.RoomQueryTask
import dbtasks.StorableInsertAdapter
import k9.DaoCallable

@Dao
internal class StorableRewardDao(@JvmField val database: RoomDatabase) : BaseStorableDao<StorableReward>() {
    @JvmField val insertAdapter = StorableInsertAdapter(this, database, 10)
    @JvmField val deleteAdapter = DeleteAdapter(database, 3)
    @JvmField val updateAdapter = DeleteAllQuery(database, 3)
    @JvmField val converters = GsonHolder

    /**
     * A reward saved again under its id (claimed, or written back by a sync) replaces its row.
     */
    @Insert
    override suspend fun insertBatch(entities: List<StorableReward>) {
        CoroutinesRoom.execute(database, true, StorableRewardBatchTask(this, entities.toTypedArray(), 0))
    }

    @Insert
    override suspend fun insertAll(vararg entities: StorableReward) {
        CoroutinesRoom.execute(database, true, StorableRewardBatchTask(this, arrayOf(*entities), 0))
    }

    @Query("DELETE FROM StorableReward")
    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, DaoCallable(this, 0))
    }

    @Insert
    override suspend fun insert(vararg entities: StorableReward) {
        CoroutinesRoom.execute(database, true, StorableRewardBatchTask(this, arrayOf(*entities), 0))
    }

    /** Deletes the reward's row (matched on its id). */
    @Delete
    suspend fun delete(entity: StorableReward) {
        CoroutinesRoom.execute(database, true, java.util.concurrent.Callable {
            database.beginTransaction()
            try {
                deleteAdapter.handle(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Rows come back oldest first by timestamp.
     */
    @Query("SELECT * FROM StorableReward ORDER BY timestamp ASC")
    override suspend fun getAll(): List<StorableReward> =
        CoroutinesRoom.execute(database, false, CancellationSignal(),
            RoomQueryTask(10, this, RoomSQLiteQuery.acquire("SELECT * FROM StorableReward ORDER BY timestamp ASC", 0))) as List<StorableReward>
}
