package com.moloco.sdk.acm.db;

import androidx.room.RoomDatabase;

/**
 * The metrics events DAO: the database that its delete task runs on.
 */
public final class i_2 {
    public final RoomDatabase a;

    public i_2(RoomDatabase database) {
        this.a = database;
    }
}
