/*
 * Pairs one lyricist entity with a list of song entities as a value.
 */
package com.dortalor.global.data.database.entity.ref

import com.dortalor.global.data.database.entity.LyricistEntity
import com.dortalor.global.data.database.entity.SongEntity

data class LyricistWithSongs(
    val lyricist: LyricistEntity,
    val songs: List<SongEntity>
)
