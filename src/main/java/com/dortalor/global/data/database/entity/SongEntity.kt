/*
 * Describes song_table for Room, with the file path as primary key and one column per field.
 * Album, composer, genre and lyricist are indexed and are the columns the album and cleanup
 * queries filter or join on. Their SQL default of Unknown applies only to rows written without
 * those columns.
 */
package com.dortalor.global.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/** A row of song_table: one audio file, keyed by its path. */
@Entity(
    tableName = "song_table",
    indices = [
        Index(value = ["album"]),
        Index(value = ["artist"]),
        Index(value = ["albumArtist"]),
        Index(value = ["composer"]),
        Index(value = ["genre"]),
        Index(value = ["lyricist"]),
    ]
)
/**
 * playCount, lastPlayed and lyric have Kotlin defaults, so callers may leave them out. The lyric
 * column is added by MIGRATION_1_2 and is read by name in AlbumDao_Impl.
 */
data class SongEntity(
    @PrimaryKey val location: String,
    val title: String,
    @ColumnInfo(defaultValue = "Unknown") val album: String,
    val size: String,
    val addedDate: String,
    val modifiedDate: String,
    @ColumnInfo(defaultValue = "Unknown") val artist: String,
    @ColumnInfo(defaultValue = "Unknown") val albumArtist: String,
    @ColumnInfo(defaultValue = "Unknown") val composer: String,
    @ColumnInfo(defaultValue = "Unknown") val genre: String,
    @ColumnInfo(defaultValue = "Unknown") val lyricist: String,
    val year: Int,
    val comment: String?,
    val durationMillis: Long,
    val durationFormatted: String,
    val bitrate: Float,
    val sampleRate: Float,
    val bitsPerSample: Int,
    val mimeType: String?,
    val favourite: Boolean,
    val folder: String,
    val artUri: String?,
    @ColumnInfo(defaultValue = "0") val playCount: Int = 0,
    val lastPlayed: Date? = null,
    val lyric: String? = null,
)
