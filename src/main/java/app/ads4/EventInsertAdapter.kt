package app.ads4

import androidx.room.h_2
import androidx.room.y_2
import app.ads.storage.StorableAdvertisingEvent
import app.ads.storage.StorableAnalyticEvent
import u6.i_2

@Suppress("UNCHECKED_CAST", "DEPRECATION", "SYNTHETIC_ACCESSOR")
public class EventInsertAdapter(
    __db: y_2,
    private val kind: Int
) : h_2<Any>(__db) {
    /**
     * Kind 0 writes advertising events; every other value writes analytic events. On a key
     * conflict, INSERT OR REPLACE overwrites the existing row rather than failing.
     */
    public override fun createQuery(): String = when (kind){
        0 ->"INSERT OR REPLACE INTO `StorableAdvertisingEvent` (`id`,`adId`,`timestamp`,`eventType`,`tracker`,`payload`,`sessionId`,`cookieId`) VALUES (?,?,?,?,?,?,?,?)"
        else ->"INSERT OR REPLACE INTO `StorableAnalyticEvent` (`id`,`name`,`timestamp`,`sessionId`,`cookieId`,`payload`) VALUES (?,?,?,?,?,?)"
    }

    /**
     * Kind must match the value used in createQuery, or the cast below throws ClassCastException
     * for the other entity type.
     */
    public override fun bind(statement: i_2, entity: Any) {
        when (kind){
            // Placeholder positions 1 to 8 follow the column order of the advertising insert
            // statement. Reordering either side stores values in the wrong columns.
            0->{
                val entity = entity as StorableAdvertisingEvent
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.p(1)
                } else {
                    statement.k(1, _tmpId)
                }
                val _tmpAdId: String? = entity.adId
                if (_tmpAdId == null) {
                    statement.p(2)
                } else {
                    statement.k(2, _tmpAdId)
                }
                // timestamp is non-null, so it needs no null branch.
                statement.m(3, entity.timestamp)
                val _tmpEventType: String? = entity.eventType
                if (_tmpEventType == null) {
                    statement.p(4)
                } else {
                    statement.k(4, _tmpEventType)
                }
                val _tmpTracker: String? = entity.tracker
                if (_tmpTracker == null) {
                    statement.p(5)
                } else {
                    statement.k(5, _tmpTracker)
                }
                val _tmpPayload: String? = entity.payload
                if (_tmpPayload == null) {
                    statement.p(6)
                } else {
                    statement.k(6, _tmpPayload)
                }
                val _tmpSessionId: String? = entity.sessionId
                if (_tmpSessionId == null) {
                    statement.p(7)
                } else {
                    statement.k(7, _tmpSessionId)
                }
                val _tmpCookieId: String? = entity.cookieId
                if (_tmpCookieId == null) {
                    statement.p(8)
                } else {
                    statement.k(8, _tmpCookieId)
                }
            }

            else->{
                val entity = entity as StorableAnalyticEvent
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.p(1)
                } else {
                    statement.k(1, _tmpId)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.p(2)
                } else {
                    statement.k(2, _tmpName)
                }
                statement.m(3, entity.timestamp)
                val _tmpSessionId: String? = entity.sessionId
                if (_tmpSessionId == null) {
                    statement.p(4)
                } else {
                    statement.k(4, _tmpSessionId)
                }
                val _tmpCookieId: String? = entity.cookieId
                if (_tmpCookieId == null) {
                    statement.p(5)
                } else {
                    statement.k(5, _tmpCookieId)
                }
                val _tmpPayload: String? = entity.payload
                if (_tmpPayload == null) {
                    statement.p(6)
                } else {
                    statement.k(6, _tmpPayload)
                }
            }
        }
    }
}
