/*
 * Writes a batch of analytic events to Room inside one transaction when called. Kind 0 inserts the
 * batch through the DAO's insert adapter and any other kind deletes it through the delete adapter.
 * On success it returns the same constant object every time.
 */
package app.ads4;

import androidx.room.RoomDatabase;
import app.ads.storage.StorableAnalyticEvent;

import java.util.concurrent.Callable;

public final class EntityWriteTask implements Callable {

    public final AnalyticEventDao dao;
    public final StorableAnalyticEvent[] entities;
    /**
     * 0 means insert; every other value means delete.
     */
    public final int kind;

    public EntityWriteTask(AnalyticEventDao dao, StorableAnalyticEvent[] entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        zl.r_2 unit = zl.r_2.a;
        int kind = this.kind;
        StorableAnalyticEvent[] entities = this.entities;
        AnalyticEventDao dao = this.dao;
        switch (kind) {
            case 0:
                RoomDatabase database = dao.database;
                // The transaction is begun before the write and ended in finally, so if the
                // adapter throws it is never marked successful and the whole batch is rolled back.
                database.beginTransaction();
                try {
                    dao.insertAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    // Returning inside try still runs the finally, which commits because the
                    // transaction was marked successful just before.
                    return unit;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database2 = dao.database;
                database2.beginTransaction();
                try {
                    // Rows are matched by primary key; an empty array opens and commits a
                    // transaction that changes nothing.
                    dao.deleteAdapter.handleMultiple(entities);
                    database2.setTransactionSuccessful();
                    return unit;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
