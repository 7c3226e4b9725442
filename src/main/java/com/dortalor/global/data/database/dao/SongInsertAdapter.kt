/*
 * Maps a SongEntity onto a 24-column INSERT for song_table. Room prepares the query once and calls
 * bind for each entity, so the column list and the bind indices must stay in exactly the same
 * order. Absent nullable fields get an explicit NULL, the favourite flag becomes 1 or 0, and
 * lastPlayed passes through the DAO's type converter.
 */
package com.dortalor.global.data.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.dortalor.global.data.database.entity.SongEntity

class SongInsertAdapter(
    private val songDao: SongDao_Impl,
    database: RoomDatabase,
) : EntityInsertionAdapter<SongEntity>(database) {
    /**
     * INSERT OR IGNORE skips, without error, any entity that would break a uniqueness constraint,
     * and leaves the stored row unchanged.
     */
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `song_table` (`location`,`title`,`album`,`size`,`addedDate`,`modifiedDate`,`artist`,`albumArtist`,`composer`,`genre`,`lyricist`,`year`,`comment`,`durationMillis`,`durationFormatted`,`bitrate`,`sampleRate`,`bitsPerSample`,`mimeType`,`favourite`,`folder`,`artUri`,`playCount`,`lastPlayed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
        // comment, mimeType and artUri may be null. bindString needs a non-null String, so a
        // missing value is bound with bindNull instead.
        if (entity.comment == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, entity.comment)
        }
        statement.bindLong(14, entity.durationMillis)
        statement.bindString(15, entity.durationFormatted)
        // bitrate and sampleRate are widened to Double and so bound as floating-point values.
        statement.bindDouble(16, entity.bitrate.toDouble())
        statement.bindDouble(17, entity.sampleRate.toDouble())
        statement.bindLong(18, entity.bitsPerSample.toLong())
        if (entity.mimeType == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, entity.mimeType)
        }
        // Stored as 1 or 0, which is what SongDao's favourite = 1 filter matches.
        statement.bindLong(20, if (entity.favourite) 1 else 0)
        statement.bindString(21, entity.folder)
        if (entity.artUri == null) {
            statement.bindNull(22)
        } else {
            statement.bindString(22, entity.artUri)
        }
        statement.bindLong(23, entity.playCount.toLong())
        // The Date becomes a Long through the converter obtained from the DAO. A null result is
        // bound as SQL NULL rather than as a number.
        val _tmplastplayed: Long? =
            SongDao_Impl.getInstantTypeConverter(songDao)
                .fromDateToTimeStamp(entity.lastPlayed)
        if (_tmplastplayed == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, _tmplastplayed)
        }
    }
}
