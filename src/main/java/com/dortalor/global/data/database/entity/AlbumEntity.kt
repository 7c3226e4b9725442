/*
 * Room table of albums keyed by name alone; artist defaults to empty, art URI optional.
 */
package com.dortalor.global.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "album_table")
data class AlbumEntity(
    @PrimaryKey val name: String,
    val albumArtist: String = "",
    val albumArtUri: String? = null
)
