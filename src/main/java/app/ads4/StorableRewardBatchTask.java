/*
 * Runs one batch insert or delete of StorableReward rows as a Callable returning Unit, wrapping
 * the DAO adapter call in a Room transaction. The taskType is fixed at construction, and the array
 * is kept by reference rather than copied.
 */
package app.ads4;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.ads.storage.StorableReward;
import kotlin.Unit;

public final class StorableRewardBatchTask implements Callable<Unit> {
    public final int taskType;
    public final StorableRewardDao dao;
    public final StorableReward[] rewardPrefs;

    public StorableRewardBatchTask(StorableRewardDao dao, StorableReward[] rewardPrefs, int taskType) {
        this.taskType = taskType;
        this.dao = dao;
        this.rewardPrefs = rewardPrefs;
    }

    @Override
    public Unit call() {
        Unit u = Unit.INSTANCE;
        // Type 0 inserts the rows; any other type runs the delete adapter.
        switch(this.taskType) {
            case 0: {
                RoomDatabase db = this.dao.database;
                // Beginning the transaction before the adapter call makes the whole array succeed
                // or fail together; if the adapter throws, the success mark is skipped and
                // endTransaction in finally rolls back.
                db.beginTransaction();

                try {
                    this.dao.insertAdapter.insert(this.rewardPrefs);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return u;
            }
            default: {
                RoomDatabase db = this.dao.database;
                // This branch mirrors the insert branch, so any exception from the delete adapter
                // also undoes every row's removal.
                db.beginTransaction();

                try {
                    this.dao.deleteAdapter.handleMultiple(this.rewardPrefs);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return u;
            }
        }
    }
}
