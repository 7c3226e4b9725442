/*
 * Binds a SongEntity's location into a single-row DELETE for Room, so deletion is keyed on
 * location alone and ignores every other field of the entity passed in.
 */
package com.dortalor.global.data.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.dortalor.global.data.database.entity.SongEntity

class SongDeleteAdapter(
    private val songDao: SongDao_Impl,
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<SongEntity>(database) {
    public override fun createQuery(): String = "DELETE FROM `song_table` WHERE `location` = ?"

    public override fun bind(
        statement: SupportSQLiteStatement,
        entity: SongEntity,
    ) {
        statement.bindString(1, entity.location)
    }
}
