/*
 * Pairs one album artist with a list of song entities in one immutable value.
 */
package com.dortalor.global.data.database.entity.ref

import com.dortalor.global.data.database.entity.AlbumArtistEntity
import com.dortalor.global.data.database.entity.SongEntity

data class AlbumArtistWithSongs(
    val albumArtist: AlbumArtistEntity,
    val songs: List<SongEntity>
)
