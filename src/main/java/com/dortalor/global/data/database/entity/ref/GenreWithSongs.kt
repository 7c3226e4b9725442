/*
 * Pairs one genre entity with a list of song entities as a value.
 */
package com.dortalor.global.data.database.entity.ref

import com.dortalor.global.data.database.entity.GenreEntity
import com.dortalor.global.data.database.entity.SongEntity

data class GenreWithSongs(
    val genre: GenreEntity,
    val songs: List<SongEntity>
)
