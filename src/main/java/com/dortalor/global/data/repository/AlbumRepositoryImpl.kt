/*
 * Adapts the album local data source to the album repository contract. Observed album flows have
 * each stored record converted to an album-with-songs model, and one-shot searches are converted
 * to domain albums.
 */
package com.dortalor.global.data.repository

import com.dortalor.global.data.datasource.local.AlbumLocalDataSource
import com.dortalor.global.data.mapper.toAlbum
import com.dortalor.global.data.mapper.toAlbumSongs
import com.dortalor.global.domain.model.Album
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import model.AlbumWithSongs
import repository.AlbumRepository

class AlbumRepositoryImpl @Inject constructor(
    private val albumDataSource: AlbumLocalDataSource
) : AlbumRepository {
    /**
     * Each null entry in an emitted list becomes an AlbumWithSongs with a null album and no songs,
     * so collectors never receive null elements.
     */
    override fun observeAlbumByArtistName(artistName: String) = albumDataSource.observeSongsByArtistName(artistName).map { result ->
        result.map { list -> list.map { it?.toAlbumSongs() ?: AlbumWithSongs(null, emptyList()) } }
    }
    override fun observeAlbumByName(albumName: String) = albumDataSource.observeAlbumByByName(albumName).map { result ->
        result.map { it?.toAlbumSongs() ?: AlbumWithSongs(null, emptyList()) }
    }

    fun observeAllAlbums() = albumDataSource.observeAllAlbums()

    override suspend fun searchAlbums(query: String): List<Album> {
        return albumDataSource.searchAlbums(query).map { it.toAlbum() }
    }
}
