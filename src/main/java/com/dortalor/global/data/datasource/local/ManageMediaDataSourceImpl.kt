/*
 * Exposes local song storage by passing every call to a SongDao. The observe methods return the
 * DAO's streams wrapped by catchingLocalStorageException with the shared LocalErrorMapper. All
 * suspend methods except searchSongs switch to the IO dispatcher and return a Result2 holding
 * either the value or a Failure built by that same mapper. The class keeps no state besides its
 * three injected dependencies, so its calls need no particular order.
 */
package com.dortalor.global.data.datasource.local

import app.coroutine.AppCoroutineDispatchers
import com.dortalor.global.data.database.dao.SongDao
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.mapper.either.LocalErrorMapper
import com.dortalor.global.data.mapper.either.catchingLocalStorageException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.withContext
import result.Failure
import result.Result2

class ManageMediaDataSourceImpl @Inject constructor(
    private val localErrorMapper: LocalErrorMapper,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val songDao: SongDao,
) : ManageMediaDataSource {

    /**
     * Each observe method wraps its DAO stream with the same localErrorMapper, so every stream
     * goes through one mapper.
     */
    override fun observeLastAdded() =
        songDao.getSongLastedAdded().catchingLocalStorageException(localErrorMapper)

    override fun observeSongByLocation(location: String) =
        songDao.getSongByLocation(location).catchingLocalStorageException(localErrorMapper)

    /**
     * Runs the same DAO query, getAllFavourites, as observeAllSongFavorite.
     */
    override fun observeFavoriteSongs() =
        songDao.getAllFavourites().catchingLocalStorageException(localErrorMapper)

    override fun observeRecentSongs() =
        songDao.getRecentSongs().catchingLocalStorageException(localErrorMapper)

    override fun observeAllAlbums() =
        songDao.getAllAlbums().catchingLocalStorageException(localErrorMapper)

    override fun observeAllSongs() =
        songDao.getAllSongs().catchingLocalStorageException(localErrorMapper)

    override fun observeAllSongByArtist(artist: String) =
        songDao.getAllSongByArtist(artist).catchingLocalStorageException(localErrorMapper)

    /**
     * Runs the same DAO query, getAllArtistsWithSongCount, as observeSongCountByArtist.
     */
    override fun observeArtistSongCounts() =
        songDao.getAllArtistsWithSongCount().catchingLocalStorageException(localErrorMapper)

    override fun observeArtistSongCountAndAlbumCount() =
        songDao.getAllArtistsWithSongCountAndAlbumCount()
            .catchingLocalStorageException(localErrorMapper)

    override fun observeSongCountByAlbum() =
        songDao.getAllAlbumWithSongCount().catchingLocalStorageException(localErrorMapper)

    override fun observeAllSongFavorite() =
        songDao.getAllFavourites().catchingLocalStorageException(localErrorMapper)

    override fun observeMostPlayed() =
        songDao.getAllSongMostPlayed().catchingLocalStorageException(localErrorMapper)

    override fun observeSongCountByArtist() =
        songDao.getAllArtistsWithSongCount().catchingLocalStorageException(localErrorMapper)

    override fun observeAllSongByFolder(folder: String) =
        songDao.findSongByFolderName(folder).catchingLocalStorageException(localErrorMapper)

    /**
     * Unlike the other suspend methods, this one runs on the caller's context and returns the DAO
     * result unwrapped, so any DAO exception reaches the caller instead of becoming a Failure.
     */
    override suspend fun searchSongs(query: String) = songDao.searchSongs(query)

    /**
     * The DAO call runs on the IO dispatcher, and the outcome comes back as Result2(Unit) on
     * success or a mapped Failure on error.
     */
    override suspend fun updateSong(song: SongEntity): Result2<Unit> =
        withContext(appCoroutineDispatchers.io) {
            // Only the DAO call sits inside the try, so the caller gets a Result2 from the
            // database work without running it on its own dispatcher.
            try {
                songDao.updateSong(song)
                Result2(Unit)
            } catch (t: Throwable) {
                // cancellation is propagated, every other error is mapped
                if (t is CancellationException) throw t
                Result2(Failure(localErrorMapper.invoke(t)))
            }
        }

    override suspend fun updatePlayed(song: SongEntity): Result2<Unit> =
        withContext(appCoroutineDispatchers.io) {
            try {
                // Only the location, play count and last-played values reach the DAO, so no other
                // field of the passed entity is sent by this call.
                songDao.updatePlayed(song.location, song.playCount, song.lastPlayed)
                Result2(Unit)
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                Result2(Failure(localErrorMapper.invoke(t)))
            }
        }

    override suspend fun deleteSong(song: SongEntity): Result2<Unit> =
        withContext(appCoroutineDispatchers.io) {
            try {
                songDao.deleteSong(song)
                Result2(Unit)
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                Result2(Failure(localErrorMapper.invoke(t)))
            }
        }

    override suspend fun getSongsFromLocations(locations: List<String>): Result2<List<SongEntity>> =
        withContext(appCoroutineDispatchers.io) {
            try {
                // The fetched list becomes the success value. The locations list goes to the DAO
                // unchanged, with no check here for empty or duplicate entries.
                Result2(songDao.getSongsFromLocations(locations))
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                Result2(Failure(localErrorMapper.invoke(t)))
            }
        }

    override suspend fun deleteListSong(songs: List<SongEntity>): Result2<Unit> =
        withContext(appCoroutineDispatchers.io) {
            try {
                // Calls the list overload of deleteSong, so the whole list goes to the DAO in one
                // call and one Result2 covers it.
                songDao.deleteSong(songs)
                Result2(Unit)
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                Result2(Failure(localErrorMapper.invoke(t)))
            }
        }

    override suspend fun updateListSong(songs: List<SongEntity>): Result2<Unit> =
        withContext(appCoroutineDispatchers.io) {
            try {
                // A single DAO call covers the whole list, so success or failure is reported once
                // for all songs.
                songDao.updateListSong(songs)
                Result2(Unit)
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                Result2(Failure(localErrorMapper.invoke(t)))
            }
        }
}
