package com.dortalor.global.data.database

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** The song's lyric, or null when the row has none or the query did not select the column. */
internal fun readLyric(cursor: Cursor): String? {
    val index = cursor.getColumnIndex("lyric")
    return if (index == -1 || cursor.isNull(index)) null else cursor.getString(index)
}

/** Version 2 keeps each song's imported lyric in song_table. */
val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `song_table` ADD COLUMN `lyric` TEXT")
    }
}
