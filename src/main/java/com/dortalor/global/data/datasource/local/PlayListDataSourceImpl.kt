package com.dortalor.global.data.datasource.local

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.mapError
import com.dortalor.global.data.database.dao.PlaylistDao
import com.dortalor.global.data.database.entity.PlaylistEntity
import com.dortalor.global.data.database.entity.PlaylistExceptId
import com.dortalor.global.data.database.entity.PlaylistWithSongEntity
import com.dortalor.global.data.database.entity.ref.PlaylistSongCrossRef
import com.dortalor.global.data.mapper.either.LocalErrorMapper
import com.dortalor.global.data.mapper.either.catchingLocalStorageException
import app.coroutine.AppCoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Suspend methods return failures as Result instead of throwing. Observed flows report errors
 * through catchingLocalStorageException.
 */
class PlayListDataSourceImpl @Inject constructor(
    private val localErrorMapper: LocalErrorMapper,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val playlistDao: PlaylistDao
) : PlayListDataSource {
    override suspend fun addManySongPlayList(
        playlistId: Long,
        songLocation: List<String>
    ): Result<Unit, LocalStorageException> {
        // DAO work runs on the io dispatcher. runSuspendCatching rethrows cancellation, and
        // localErrorMapper turns any other exception into LocalStorageException.
        return withContext(appCoroutineDispatchers.io) {
            runSuspendCatching {
                playlistDao.insertPlaylistSongCrossRef(
                    songLocation.map { location ->
                        PlaylistSongCrossRef(
                            playlistId,
                            songLocation = location,
                            dateAdded = System.nanoTime(),
                        )
                    },
                )
            }.mapError(localErrorMapper)
        }
    }

    /**
     * The entity is nullable and is passed through as it comes from the DAO.
     */
    override fun observeAllSongByPlayListId(playlistId: Long): Flow<Result<PlaylistWithSongEntity?, LocalStorageException>> {
       return playlistDao.observeAllSongById(playlistId).catchingLocalStorageException(localErrorMapper)
    }

    override suspend fun removeManySongFromPlaylist(
        playlistId: Long,
        songLocation: List<String>
    ): Result<Unit, LocalStorageException> {
        return withContext(appCoroutineDispatchers.io) {
            runSuspendCatching {
                // One delete per location. If one throws, the remaining deletes are skipped and
                // the error comes back as a Result.
                songLocation.forEach {
                    playlistDao.deletePlaylistSongCrossRef(
                        PlaylistSongCrossRef(
                            playlistId = playlistId,
                            songLocation = it
                        )
                    )
                }
            }.mapError(localErrorMapper)
        }
    }

    override suspend fun deletePlaylist(id: List<Long>): Result<Unit, LocalStorageException> =
        withContext(appCoroutineDispatchers.io) {
            runSuspendCatching { playlistDao.deletePlaylist(id) }.mapError(localErrorMapper)
        }

    override suspend fun deletePlaylist(id: Long): Result<Unit, LocalStorageException> =
        withContext(appCoroutineDispatchers.io) {
            runSuspendCatching { playlistDao.deletePlaylist(id) }.mapError(localErrorMapper)
        }

    override suspend fun createPlaylist(name: String, createAt: Long, artUri: String?): Result<Long, LocalStorageException> {
        val playListExceptId = PlaylistExceptId(
            name = name,
            createAt = createAt,
            artUri = artUri,
        )
        return withContext(appCoroutineDispatchers.io) {
            runSuspendCatching {
                playlistDao.insertPlaylist(
                    playlistExceptId = playListExceptId,
                )
            }.mapError(localErrorMapper)
        }
    }

    override fun observeAllPlaylists(): Flow<Result<List<PlaylistWithSongCount>?, LocalStorageException>> {
        return playlistDao.getAllPlaylistWithSongCount().catchingLocalStorageException(localErrorMapper)
    }

    override suspend fun swapLocation(
        playlistId: Long,
        from: String,
        to: String
    ): Result<Unit, LocalStorageException> {
        return withContext(appCoroutineDispatchers.io) {
            runSuspendCatching {
                // Both rows are read before either update, so each copy keeps its own other
                // fields, such as dateAdded, and only the locations trade places. If either
                // location has no row, nothing is written and the call still returns success.
                val a = playlistDao.getByLocation(from)
                val b = playlistDao.getByLocation(to)
                // Only swap when both entries exist
                if (a != null && b != null) {
                    playlistDao.updatePlaylistSongCrossRef(
                        a.copy(
                            songLocation = to
                        )
                    )
                    playlistDao.updatePlaylistSongCrossRef(
                        b.copy(
                            songLocation = from
                        )
                    )
                }
            }.mapError(localErrorMapper)
        }
    }

    override fun observePlaylistByPlayId(playlistId: Long): Flow<Result<PlaylistWithSongEntity, LocalStorageException>> {
        return playlistDao.getPlaylistWithSongs(playlistId).catchingLocalStorageException(localErrorMapper)
    }

    override suspend fun updatePlaylist(
        playlistId: Long,
        name: String,
        createAt: Long,
        artUri: String?
    ): Result<Unit, LocalStorageException> {
        return withContext(appCoroutineDispatchers.io) {
            runSuspendCatching {
                // A full entity is written, so every column takes the given values. The existing
                // createAt must be passed back in, or it is replaced.
                playlistDao.updatePlaylist( PlaylistEntity(
                    id = playlistId,
                    name = name,
                    artUri = artUri,
                    createAt = createAt,
                ))
            }.mapError(localErrorMapper)
        }
    }

    override suspend fun existsSongInPlayList(
        playlistId: Long,
        songLocation: String
    ): Result<Boolean, LocalStorageException> {
       return withContext(appCoroutineDispatchers.io) {
           runSuspendCatching {
               playlistDao.existsSongInPlayList(playlistId, songLocation)
           }.mapError(localErrorMapper)
       }
    }

    /**
     * This runs on the caller's context and is not wrapped in Result, so DAO exceptions reach the
     * caller.
     */
    override suspend fun searchPlaylists(query: String): List<PlaylistWithSongEntity> {
        return playlistDao.searchPlaylists(query)
    }

    override suspend fun addSongToPlaylist(
        playlistId: Long,
        songLocation: String
    ): Result<Unit, LocalStorageException> {
        return withContext(appCoroutineDispatchers.io) {
            runSuspendCatching {
                // dateAdded is not set here, so the PlaylistSongCrossRef default applies.
                // addManySongPlayList stamps it with System.nanoTime instead.
                playlistDao.insertPlaylistSongCrossRef(
                    listOf(
                       PlaylistSongCrossRef(
                           playlistId = playlistId,
                           songLocation = songLocation,
                       )
                    )
                )
            }.mapError(localErrorMapper)
        }
    }

    override suspend fun removeSongFromPlaylist(
        playlistId: Long,
        songLocation: String
    ): Result<Unit, LocalStorageException> {
       return withContext(appCoroutineDispatchers.io) {
           runSuspendCatching {
               playlistDao.deletePlaylistSongCrossRef(PlaylistSongCrossRef(
                   playlistId= playlistId,
                   songLocation = songLocation
               ))
           }.mapError(localErrorMapper)
       }
    }
}
