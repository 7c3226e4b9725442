/*
 * Implements artist reads over ArtistDao. The observe flow is passed through
 * catchingLocalStorageException with the LocalErrorMapper to produce Result2 values, while the
 * search calls the DAO directly.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.dao.ArtistDao
import com.dortalor.global.data.mapper.either.LocalErrorMapper
import com.dortalor.global.data.mapper.either.catchingLocalStorageException
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.dortalor.global.data.database.entity.ref.ArtistWithSongEntity
import javax.inject.Inject
import result.Result2
import kotlinx.coroutines.flow.Flow
import app.coroutine.AppCoroutineDispatchers

class ArtistLocalDataSourceImpl @Inject constructor(
    private val localErrorMapper: LocalErrorMapper,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val artistDao: ArtistDao
) : ArtistLocalDataSource {

    override fun observeSongsByArtistName(artistName: String): Flow<Result2<ArtistWithSongEntity?>> {
        return artistDao.getArtistWithSongsByName(artistName)
            .catchingLocalStorageException(localErrorMapper)
    }

    /**
     * There is no Result2 wrapping here, so exceptions from the DAO propagate to the caller
     * instead of becoming error results.
     */
    override suspend fun searchArtists(query: String): List<ArtistWithSongAndAlbumCount> {
        return artistDao.searchArtists(query = query)
    }
}
