/*
 * Implements album reads over AlbumDao. Each observe method takes the DAO's flow and passes it
 * through catchingLocalStorageException with the injected LocalErrorMapper to get a Result2 flow.
 * observeAllAlbums first maps every entity to the domain Album with toAlbum.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.dao.AlbumDao
import com.dortalor.global.data.database.entity.AlbumEntity
import com.dortalor.global.data.mapper.either.LocalErrorMapper
import com.dortalor.global.data.mapper.either.catchingLocalStorageException
import com.dortalor.global.data.mapper.toAlbum
import com.dortalor.global.data.database.entity.ref.AlbumWithSongEntity
import com.dortalor.global.domain.model.Album
import javax.inject.Inject
import result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.coroutine.AppCoroutineDispatchers

class AlbumLocalDataSourceImpl @Inject constructor(
    private val localErrorMapper: LocalErrorMapper,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val albumDao: AlbumDao
) : AlbumLocalDataSource {

    override fun observeAllAlbums(): Flow<Result2<List<Album>>> {
        // The outer map runs on each emission of the DAO flow and converts the whole list every
        // time.
        return albumDao.getAllAlbums()
            .map { albums -> albums.map { it.toAlbum() } }
            .catchingLocalStorageException(localErrorMapper)
    }

    override fun observeSongsByArtistName(artistName: String): Flow<Result2<List<AlbumWithSongEntity>>> {
        return albumDao.getAlbumWithArtistByName(artistName)
            .catchingLocalStorageException(localErrorMapper)
    }

    override fun observeAlbumByByName(albumName: String): Flow<Result2<AlbumWithSongEntity?>> {
        return albumDao.getAlbumWithSongsByName(albumName)
            .catchingLocalStorageException(localErrorMapper)
    }

    /**
     * Unlike the observe methods, this result is not wrapped in Result2 or routed through the
     * error mapper, so anything the DAO throws reaches the caller.
     */
    override suspend fun searchAlbums(query: String): List<AlbumEntity> {
        return albumDao.searchAlbums(query)
    }

}
