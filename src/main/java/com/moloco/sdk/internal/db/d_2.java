package com.moloco.sdk.internal.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * The placement counter DAO: its database and the insertion adapter of counter rows, as the
 * query tasks read them.
 */
public final class d_2 {
    public final RoomDatabase a;
    public final EntityInsertionAdapter<a_2> b;

    public d_2(RoomDatabase database, EntityInsertionAdapter<a_2> insertionAdapter) {
        this.a = database;
        this.b = insertionAdapter;
    }
}
