/*
 * Pairs one artist entity with a list of song entities as a value.
 */
package com.dortalor.global.data.database.entity.ref

import com.dortalor.global.data.database.entity.ArtistEntity
import com.dortalor.global.data.database.entity.SongEntity

data class ArtistWithSongEntity(
    val artist: ArtistEntity,
    val songs: List<SongEntity>
)
