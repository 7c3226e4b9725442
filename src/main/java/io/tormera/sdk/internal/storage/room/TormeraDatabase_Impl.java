/*
 * Implements the Room database over four tables: StorableAdvertising, StorableAdvertisingEvent,
 * StorableAnalyticEvent and StorableReward. Each of four getters creates its DAO on first call and
 * caches it in a volatile field, matched by type rather than by name, e.g. adDao() uses
 * advertisingEventDao. createOpenHelper wires an OpenHelperDelegate into the open helper, and that
 * delegate calls onDatabaseOpened to hand the connection back. clearAllTables empties every table
 * in one transaction, then checkpoints and compacts the file.
 */
package io.tormera.sdk.internal.storage.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.ads4.AnalyticEventDao;
import app.ads4.StorableAdvertisingDao;
import app.ads4.StorableAdvertisingEventDao;
import app.ads4.StorableRewardDao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roomdelegate.OpenHelperDelegate;

public final class TormeraDatabase_Impl extends TormeraDatabase {
    /**
     * Each DAO field starts null and is set at most once by its getter under the instance lock;
     * volatile lets the unlocked first check see a fully built object.
     */
    public volatile AnalyticEventDao advertisingDao;
    public volatile StorableAdvertisingDao advertisingEventDao;
    public volatile StorableAdvertisingEventDao analyticEventDao;
    public volatile StorableRewardDao rewardDao;

    /**
     * Double-checked lazy creation: the fast path returns the cached DAO without locking, and the
     * repeated null check inside the lock keeps two racing threads from building two instances.
     */
    @Override
    public final StorableAdvertisingDao adDao() {
        StorableAdvertisingDao storableAdvertisingDao;
        if (this.advertisingEventDao != null) {
            return this.advertisingEventDao;
        }
        synchronized (this) {
            if (this.advertisingEventDao == null) {
                this.advertisingEventDao = new StorableAdvertisingDao(this);
            }
            storableAdvertisingDao = this.advertisingEventDao;
        }
        return storableAdvertisingDao;
    }

    /**
     * Same lazy pattern as adDao(), cached in rewardDao.
     */
    @Override
    public final StorableRewardDao campaignDao() {
        StorableRewardDao storableRewardDao;
        if (this.rewardDao != null) {
            return this.rewardDao;
        }
        synchronized (this) {
            if (this.rewardDao == null) {
                this.rewardDao = new StorableRewardDao(this);
            }
            storableRewardDao = this.rewardDao;
        }
        return storableRewardDao;
    }

    /**
     * All four deletes share one transaction, so if any throws before setTransactionSuccessful,
     * endTransaction rolls them all back.
     */
    @Override
    public final void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed in the
        // configuration.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `StorableAdvertising`");
            writableDatabase.execSQL("DELETE FROM `StorableAdvertisingEvent`");
            writableDatabase.execSQL("DELETE FROM `StorableAnalyticEvent`");
            writableDatabase.execSQL("DELETE FROM `StorableReward`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // A FULL WAL checkpoint writes logged pages into the main file before VACUUM; the
            // cursor is closed at once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open around this call.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps, so only writes to these four named tables notify
        // observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "StorableAdvertising", "StorableAdvertisingEvent", "StorableAnalyticEvent", "StorableReward");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two fixed strings are the identity and legacy hashes RoomOpenHelper compares with
        // those stored in the opened database.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 3, 4), "0292ffb1fb8badddf105229b35a37c0a", "4b4284f1542aa434099e6087a3022441");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelperCallback);
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = builder.build();
        // The factory supplied with the configuration builds the actual helper, using the
        // configured file name and this callback.
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    /**
     * The open helper's delegate hands the opened database back here, where Room's protected
     * state can be set.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // mDatabase is Room's handle to the open connection; the invalidation tracker is then
        // prepared on that same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /**
     * Same lazy pattern as adDao(), cached in analyticEventDao.
     */
    @Override
    public final StorableAdvertisingEventDao sessionDao() {
        StorableAdvertisingEventDao storableAdvertisingEventDao;
        if (this.analyticEventDao != null) {
            return this.analyticEventDao;
        }
        synchronized (this) {
            if (this.analyticEventDao == null) {
                this.analyticEventDao = new StorableAdvertisingEventDao(this);
            }
            storableAdvertisingEventDao = this.analyticEventDao;
        }
        return storableAdvertisingEventDao;
    }

    /**
     * Same lazy pattern as adDao(), cached in advertisingDao.
     */
    @Override
    public final AnalyticEventDao eventDao() {
        AnalyticEventDao analyticEventDao;
        if (this.advertisingDao != null) {
            return this.advertisingDao;
        }
        synchronized (this) {
            if (this.advertisingDao == null) {
                this.advertisingDao = new AnalyticEventDao(this);
            }
            analyticEventDao = this.advertisingDao;
        }
        return analyticEventDao;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // The spec map argument is ignored; no auto-migrations exist.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Every DAO maps to an empty list, so Room expects no type converters for any of them.
     */
    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(AnalyticEventDao.class, Collections.emptyList());
        hashMap.put(StorableAdvertisingDao.class, Collections.emptyList());
        hashMap.put(StorableAdvertisingEventDao.class, Collections.emptyList());
        hashMap.put(StorableRewardDao.class, Collections.emptyList());
        return hashMap;
    }
}
