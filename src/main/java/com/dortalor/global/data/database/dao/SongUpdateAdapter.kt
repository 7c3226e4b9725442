/*
 * Binds a SongEntity into a full-row UPDATE OR ABORT on song_table, which Room runs for each
 * entity passed to an update call. Indices 1 to 24 set every column in the same order as the
 * insert adapter. Index 25 supplies the location that selects the row, so the entity's location
 * decides which stored song is rewritten.
 */
package com.dortalor.global.data.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.dortalor.global.data.database.entity.SongEntity

class SongUpdateAdapter(
    private val songDao: SongDao_Impl,
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<SongEntity>(database) {
    /**
     * With OR ABORT, a constraint violation throws and undoes only this statement. An entity whose
     * location matches no row changes nothing.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `song_table` SET `location` = ?,`title` = ?,`album` = ?,`size` = ?,`addedDate` = ?,`modifiedDate` = ?,`artist` = ?,`albumArtist` = ?,`composer` = ?,`genre` = ?,`lyricist` = ?,`year` = ?,`comment` = ?,`durationMillis` = ?,`durationFormatted` = ?,`bitrate` = ?,`sampleRate` = ?,`bitsPerSample` = ?,`mimeType` = ?,`favourite` = ?,`folder` = ?,`artUri` = ?,`playCount` = ?,`lastPlayed` = ? WHERE `location` = ?"

    public override fun bind(
        statement: SupportSQLiteStatement,
        entity: SongEntity,
    ) {
        statement.bindString(1, entity.location)
        statement.bindString(2, entity.title)
        statement.bindString(3, entity.album)
        statement.bindString(4, entity.size)
        statement.bindString(5, entity.addedDate)
        statement.bindString(6, entity.modifiedDate)
        statement.bindString(7, entity.artist)
        statement.bindString(8, entity.albumArtist)
        statement.bindString(9, entity.composer)
        statement.bindString(10, entity.genre)
        statement.bindString(11, entity.lyricist)
        statement.bindLong(12, entity.year.toLong())
        // When comment, mimeType or artUri is absent it is bound with bindNull, because bindString
        // needs a non-null String.
        if (entity.comment == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, entity.comment)
        }
        statement.bindLong(14, entity.durationMillis)
        statement.bindString(15, entity.durationFormatted)
        statement.bindDouble(16, entity.bitrate.toDouble())
        statement.bindDouble(17, entity.sampleRate.toDouble())
        statement.bindLong(18, entity.bitsPerSample.toLong())
        if (entity.mimeType == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, entity.mimeType)
        }
        // favourite is written as 1 or 0 to match the favourite = 1 filter in SongDao.
        statement.bindLong(20, if (entity.favourite) 1 else 0)
        statement.bindString(21, entity.folder)
        if (entity.artUri == null) {
            statement.bindNull(22)
        } else {
            statement.bindString(22, entity.artUri)
        }
        statement.bindLong(23, entity.playCount.toLong())
        // lastPlayed is converted to a Long through the DAO's converter. Null is bound as NULL, so
        // an update can clear the last-played time.
        val _tmplastplayed: Long? =
            SongDao_Impl.getInstantTypeConverter(songDao)
                .fromDateToTimeStamp(entity.lastPlayed)
        if (_tmplastplayed == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, _tmplastplayed)
        }
        // WHERE clause key
        statement.bindString(25, entity.location)
    }
}
