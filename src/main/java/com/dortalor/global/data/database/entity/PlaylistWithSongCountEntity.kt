package com.dortalor.global.data.database.entity

/**
 * Holds the playlist columns plus a count defaulting to 0; it is not a Room table itself.
 */
data class PlaylistWithSongCountEntity(
    val playlistId: Long,
    val playlistName: String,
    val createdAt: Long,
    val artUri: String?,
    val count: Int = 0
)
