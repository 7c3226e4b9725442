package com.dortalor.global.data.database.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.dortalor.global.data.database.entity.ref.PlaylistSongCrossRef

/** A playlist with its songs, joined through playlist_song_cross_ref_table. */
data class PlaylistWithSongEntity(
    @Embedded val playlist: PlaylistEntity,
    @Relation(
        parentColumn = "playlistId",
        entityColumn = "location",
        associateBy = Junction(PlaylistSongCrossRef::class)
    )
    val songs: List<SongEntity>,
)
