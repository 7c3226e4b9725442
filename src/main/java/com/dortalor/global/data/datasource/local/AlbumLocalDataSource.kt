package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.entity.AlbumEntity
import kotlinx.coroutines.flow.Flow

/**
 * The observe methods return untyped flows, so callers must cast to whatever the implementation
 * emits.
 */
interface AlbumLocalDataSource {

    fun observeAllAlbums(): Flow<Any>
    fun observeSongsByArtistName(artistName: String): Flow<Any>
    fun observeAlbumByByName(albumName: String): Flow<Any>
    suspend fun searchAlbums(query: String): List<AlbumEntity>

}
