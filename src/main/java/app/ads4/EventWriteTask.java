/*
 * Writes a batch of advertising events to Room inside one transaction when called. Kind 0 inserts
 * the events through the DAO's insert adapter and any other kind deletes them through its delete
 * adapter. Each path returns the same constant object on success and rethrows any adapter failure.
 */
package app.ads4;

import androidx.room.RoomDatabase;
import app.ads.storage.StorableAdvertisingEvent;

import java.util.concurrent.Callable;

public final class EventWriteTask implements Callable {

    public final StorableAdvertisingEventDao dao;
    /**
     * 0 selects insert; any other value, such as 1 or 7, selects delete.
     */
    public final int kind;
    public final StorableAdvertisingEvent[] events;

    public EventWriteTask(StorableAdvertisingEventDao dao, StorableAdvertisingEvent[] events, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.events = events;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        zl.r_2 unit = zl.r_2.a;
        int kind = this.kind;
        StorableAdvertisingEvent[] events = this.events;
        StorableAdvertisingEventDao dao = this.dao;
        switch (kind) {
            case 0:
                RoomDatabase database = dao.database;
                // Opening the transaction first makes the batch all-or-nothing:
                // setTransactionSuccessful is reached only after every event was written, and
                // endTransaction in finally rolls back otherwise.
                database.beginTransaction();
                try {
                    dao.insertAdapter.insert(events);
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database2 = dao.database;
                database2.beginTransaction();
                try {
                    // Each event is matched by its primary key; events with no stored row are
                    // passed over without failing the batch.
                    dao.deleteAdapter.handleMultiple(events);
                    database2.setTransactionSuccessful();
                    return unit;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
