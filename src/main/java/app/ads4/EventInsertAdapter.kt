/*
 * Room insert adapter shared by the StorableAdvertisingEvent and StorableAnalyticEvent tables:
 * kind 0 selects the first, any other value the second. createQuery yields the INSERT statement
 * and bind fills its placeholders from the matching entity, so the column list and the bind
 * positions must change together.
 */
package app.ads4

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import app.ads.storage.StorableAdvertisingEvent
import app.ads.storage.StorableAnalyticEvent
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION", "SYNTHETIC_ACCESSOR")
public class EventInsertAdapter(
    __db: RoomDatabase,
    private val kind: Int
) : EntityInsertionAdapter<Any>(__db) {
    /**
     * INSERT OR REPLACE makes a row that collides on a primary or unique key replace the stored
     * one instead of failing, so writing an event whose key already exists overwrites it.
     */
    public override fun createQuery(): String = when (kind){
        0 ->"INSERT OR REPLACE INTO `StorableAdvertisingEvent` (`id`,`adId`,`timestamp`,`eventType`,`tracker`,`payload`,`sessionId`,`cookieId`) VALUES (?,?,?,?,?,?,?,?)"
        else ->"INSERT OR REPLACE INTO `StorableAnalyticEvent` (`id`,`name`,`timestamp`,`sessionId`,`cookieId`,`payload`) VALUES (?,?,?,?,?,?)"
    }

    /**
     * Positions start at 1 and follow the column order in createQuery; the entity must be of the
     * class matching kind or the cast throws ClassCastException.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind){
            0->{
                val entity = entity as StorableAdvertisingEvent
                val _tmpId: String? = entity.id
                // Every nullable string is bound as SQL NULL when absent, so no position is
                // skipped and later positions stay aligned.
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                val _tmpAdId: String? = entity.adId
                if (_tmpAdId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpAdId)
                }
                // timestamp is bound as a long with no null branch.
                statement.bindLong(3, entity.timestamp)
                val _tmpEventType: String? = entity.eventType
                if (_tmpEventType == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpEventType)
                }
                val _tmpTracker: String? = entity.tracker
                if (_tmpTracker == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpTracker)
                }
                // In this table payload sits at 6, before the session and cookie ids.
                val _tmpPayload: String? = entity.payload
                if (_tmpPayload == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpPayload)
                }
                val _tmpSessionId: String? = entity.sessionId
                if (_tmpSessionId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpSessionId)
                }
                // cookieId is the last of eight placeholders here, after sessionId at 7.
                val _tmpCookieId: String? = entity.cookieId
                if (_tmpCookieId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpCookieId)
                }
            }

            else->{
                // The analytic table has six columns in a different order: payload comes last at
                // position 6, after sessionId and cookieId.
                val entity = entity as StorableAnalyticEvent
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpName)
                }
                // Position 3 holds timestamp in both tables.
                statement.bindLong(3, entity.timestamp)
                val _tmpSessionId: String? = entity.sessionId
                if (_tmpSessionId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpSessionId)
                }
                val _tmpCookieId: String? = entity.cookieId
                if (_tmpCookieId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpCookieId)
                }
                val _tmpPayload: String? = entity.payload
                if (_tmpPayload == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpPayload)
                }
            }
        }
    }
}
