/*
 * Read side for albums: Result2 flows for all albums, for albums with songs by artist name, or for
 * one album by name, plus a suspend search that returns raw entities.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.entity.AlbumEntity
import com.dortalor.global.data.database.entity.ref.AlbumWithSongEntity
import com.dortalor.global.domain.model.Album
import kotlinx.coroutines.flow.Flow
import result.Result2

interface AlbumLocalDataSource {

    fun observeAllAlbums(): Flow<Result2<List<Album>>>
    fun observeSongsByArtistName(artistName: String): Flow<Result2<List<AlbumWithSongEntity>>>
    fun observeAlbumByByName(albumName: String): Flow<Result2<AlbumWithSongEntity?>>
    suspend fun searchAlbums(query: String): List<AlbumEntity>

}
