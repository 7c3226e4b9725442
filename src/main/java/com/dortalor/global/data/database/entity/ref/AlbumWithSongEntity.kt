/*
 * Pairs one album entity with a list of song entities as a value.
 */
package com.dortalor.global.data.database.entity.ref

import com.dortalor.global.data.database.entity.AlbumEntity
import com.dortalor.global.data.database.entity.SongEntity

data class AlbumWithSongEntity(
    val album: AlbumEntity,
    val songs: List<SongEntity>
)
