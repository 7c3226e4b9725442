package com.dortalor.global.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, a playlistId of 0 makes Room assign a new id on insert.
 */
@Entity(tableName = "playlist_table")
data class PlaylistEntity (
    @PrimaryKey(autoGenerate = true)
    val playlistId: Long,
    val playlistName: String,
    val createdAt : Long,
    val artUri: String? = null
)
