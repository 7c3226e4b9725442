/*
 * Room delete adapter shared by four entity tables: the kind given at construction picks both the
 * DELETE statement and how bind reads the entity. Each statement deletes by id alone, binding it
 * as the single parameter.
 */
package app.ads4

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import app.ads.storage.StorableAdvertising
import app.ads.storage.StorableAdvertisingEvent
import app.ads.storage.StorableAnalyticEvent
import app.ads.storage.StorableReward
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION", "SYNTHETIC_ACCESSOR")
public class DeleteAdapter(
    __db: RoomDatabase,
    private val kind: Int
) : EntityDeletionOrUpdateAdapter<Any>(__db) {
    /**
     * Kind 0 is StorableAdvertisingEvent, 1 StorableAnalyticEvent and 2 StorableAdvertising; any
     * other value, e.g. 3 or -1, targets StorableReward.
     */
    public override fun createQuery(): String =when (kind){
        0->"DELETE FROM `StorableAdvertisingEvent` WHERE `id` = ?"
        1->"DELETE FROM `StorableAnalyticEvent` WHERE `id` = ?"
        2-> "DELETE FROM `StorableAdvertising` WHERE `id` = ?"
        else-> "DELETE FROM `StorableReward` WHERE `id` = ?"
    }

    /**
     * The entity must be of the class matching kind, otherwise the cast throws ClassCastException
     * before anything is bound.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind){
            0->{
                val entity = entity as StorableAdvertisingEvent
                val _tmpId: String? = entity.id
                // A null id binds SQL NULL, and since `id = NULL` is never true, such a call
                // deletes no row.
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
            }

            1->{
                val entity = entity as StorableAnalyticEvent
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
            }

            2->{
                val entity = entity as StorableAdvertising
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
            }

            else->{
                val entity = entity as StorableReward
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
            }
        }
    }
}
