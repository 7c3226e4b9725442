package app.ads4

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.ads.storage.StorableReward

@Dao
abstract class StorableRewardDao : BaseStorableDao<StorableReward>() {
    /**
     * Room's default conflict strategy is ABORT, so a duplicate primary key makes these inserts
     * throw.
     */
    @Insert
    abstract override suspend fun insertBatch(entities: List<StorableReward>)

    @Insert
    abstract override suspend fun insertAll(vararg entities: StorableReward)

    @Query("DELETE FROM StorableReward")
    abstract override suspend fun deleteAll()

    @Insert
    abstract override suspend fun insert(vararg entities: StorableReward)

    /**
     * Rows come back oldest first by timestamp.
     */
    @Query("SELECT * FROM StorableReward ORDER BY timestamp ASC")
    abstract override suspend fun getAll(): List<StorableReward>
}
