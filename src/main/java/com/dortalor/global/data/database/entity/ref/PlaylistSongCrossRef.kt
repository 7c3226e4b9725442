/*
 * Links playlists to songs through a Room join table keyed by playlist id and song location, so
 * each song location can appear at most once per playlist.
 */
package com.dortalor.global.data.database.entity.ref

import androidx.room.Entity
import androidx.room.ForeignKey
import com.dortalor.global.data.database.entity.PlaylistEntity
import com.dortalor.global.data.database.entity.SongEntity

/**
 * Deleting a parent playlist or song row also removes its matching rows here, through the
 * cascading foreign keys.
 */
@Entity(
    tableName = "playlist_song_cross_ref_table",
    primaryKeys = ["playlistId", "location"],
    foreignKeys = [
        ForeignKey(entity = PlaylistEntity::class, parentColumns = ["playlistId"], childColumns = ["playlistId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = SongEntity::class, parentColumns = ["location"], childColumns = ["location"], onDelete = ForeignKey.CASCADE),
    ]
)
data class PlaylistSongCrossRef(
    val playlistId: Long,
    val location: String,
    val startTime: Long = 0
)
