/*
 * Runs one batch write of StorableAdvertising rows inside a transaction on the DAO's Room
 * database, wrapped as a Callable returning Unit. The taskType chosen at construction selects
 * insert or delete. The row array is stored by reference, so later changes by the caller affect
 * what gets written.
 */
package app.ads4;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.ads.storage.StorableAdvertising;
import kotlin.Unit;

public final class StorableAdvertisingBatchTask implements Callable<Unit> {
    public final int taskType;
    public final StorableAdvertisingDao dao;
    public final StorableAdvertising[] reward;

    public StorableAdvertisingBatchTask(StorableAdvertisingDao dao, StorableAdvertising[] reward, int taskType) {
        this.taskType = taskType;
        this.dao = dao;
        this.reward = reward;
    }

    @Override
    public Unit call() {
        Unit u = Unit.INSTANCE;
        // Type 0 inserts the rows; any other type runs the delete adapter.
        switch(this.taskType) {
            case 0: {
                RoomDatabase db = this.dao.database;
                // setTransactionSuccessful runs only if the adapter returns without throwing.
                // endTransaction in finally then commits, or rolls back when the transaction was
                // never marked, and any exception propagates out of call().
                db.beginTransaction();

                try {
                    this.dao.insertAdapter.insert(this.reward);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return u;
            }
            default: {
                RoomDatabase db = this.dao.database;
                // Delete follows the same transaction pattern as insert, so a failing delete
                // leaves no partial removals.
                db.beginTransaction();

                try {
                    this.dao.deleteAdapter.handleMultiple(this.reward);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return u;
            }
        }
    }
}
