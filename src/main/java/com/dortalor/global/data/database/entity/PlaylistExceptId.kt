package com.dortalor.global.data.database.entity

/**
 * Holds the playlist fields without the id; it is a plain class, not a Room table.
 */
data class PlaylistExceptId(
    val playlistName: String,
    val createdAt: Long,
    val artUri: String? = null
)
