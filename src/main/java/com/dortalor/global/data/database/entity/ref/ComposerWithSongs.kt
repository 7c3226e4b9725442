/*
 * Pairs one composer entity with a list of song entities as a value.
 */
package com.dortalor.global.data.database.entity.ref

import com.dortalor.global.data.database.entity.ComposerEntity
import com.dortalor.global.data.database.entity.SongEntity

data class ComposerWithSongs(
    val composer: ComposerEntity,
    val songs: List<SongEntity>
)
