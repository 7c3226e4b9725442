/*
 * Picks the database and shared statement of one of four DAO types by kind, runs that statement
 * once inside a transaction, and returns a fixed object. The dao must be the type that kind names,
 * or the cast throws ClassCastException; kind 0 and any value outside 1 to 3 take the reward DAO.
 */
package k9;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads4.AnalyticEventDao;
import app.ads4.StorableAdvertisingDao;
import app.ads4.StorableAdvertisingEventDao;
import app.ads4.StorableRewardDao;

import java.util.concurrent.Callable;

/**
 * Clears one whole table of the SDK's database through the DAO's shared DELETE statement, in a
 * transaction. kind: 0 rewards, 1 advertising events, 2 analytic events, 3 advertisings.
 */
public final class DaoCallable implements Callable<Object> {
    public final Object dao;
    public final int kind;

    public DaoCallable(Object dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        final RoomDatabase database;
        final SharedSQLiteStatement query;
        switch (kind) {
            case 1:
                database = ((StorableAdvertisingEventDao) dao).database;
                query = ((StorableAdvertisingEventDao) dao).updateAdapter;
                break;
            case 2:
                database = ((AnalyticEventDao) dao).database;
                query = ((AnalyticEventDao) dao).updateAdapter;
                break;
            case 3:
                database = ((StorableAdvertisingDao) dao).database;
                query = ((StorableAdvertisingDao) dao).updateAdapter;
                break;
            default:
                database = ((StorableRewardDao) dao).database;
                query = ((StorableRewardDao) dao).updateAdapter;
                break;
        }
        // The acquired statement is handed back through release in the outer finally, even when
        // the update or the transaction throws.
        final SupportSQLiteStatement _stmt = query.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // endTransaction runs in every case; when setTransactionSuccessful was not
                // reached, the transaction is rolled back.
                database.endTransaction();
            }
        } finally {
            query.release(_stmt);
        }
        return zl.r_2.a;
    }
}
