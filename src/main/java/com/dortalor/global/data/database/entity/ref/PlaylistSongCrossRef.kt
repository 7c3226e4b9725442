package com.dortalor.global.data.database.entity.ref

/**
 * Links a playlist to a song by its location string, not an id; startTime defaults to 0.
 */
data class PlaylistSongCrossRef(
    val playlistId: Long,
    val location: String,
    val startTime: Long = 0
)
