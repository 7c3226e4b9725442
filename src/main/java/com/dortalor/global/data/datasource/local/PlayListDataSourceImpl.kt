/*
 * Local playlist storage over PlaylistDao. Suspend writes and one-shot reads switch to the io
 * dispatcher and run inside localErrorMapper.catchingLocalStorageException, so DAO failures come
 * back inside Result2 instead of being thrown. Observing methods return the DAO's Flow with the
 * same error mapping applied as a Flow operator, and without a dispatcher switch here. Playlist
 * membership is kept as PlaylistSongCrossRef rows that pair a playlist id with a song location,
 * and startTime serves as an ordering stamp. searchPlaylists is the one member that returns DAO
 * data without Result2.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.dao.PlaylistDao
import com.dortalor.global.data.database.entity.PlaylistEntity
import com.dortalor.global.data.database.entity.PlaylistExceptId
import com.dortalor.global.data.database.entity.PlaylistWithSongCountEntity
import com.dortalor.global.data.database.entity.PlaylistWithSongEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.PlaylistSongCrossRef
import com.dortalor.global.data.mapper.either.LocalErrorMapper
import com.dortalor.global.data.mapper.either.catchingLocalStorageException
import app.coroutine.AppCoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import result.Result2

/**
 * The three injected collaborators are only read, and the class holds no mutable state of its own.
 */
class PlayListDataSourceImpl @Inject constructor(
    private val localErrorMapper: LocalErrorMapper,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val playlistDao: PlaylistDao
) : PlayListDataSource {
    /**
     * All locations go to the DAO in a single insertPlaylistSongCrossRef call. An empty list still
     * reaches the DAO as an empty batch.
     */
    override suspend fun addManySongPlayList(
        playlistId: Long,
        songLocation: List<String>
    ): Result2<Unit> {
        // DAO work runs on the io dispatcher. catchingLocalStorageException rethrows cancellation, and
        // localErrorMapper turns any other exception into LocalStorageException.
        return withContext(appCoroutineDispatchers.io) {
            localErrorMapper.catchingLocalStorageException {
                // Example: if currentTimeMillis is 5_000, three locations get startTime
                // 5_000_000_000, 5_000_000_001 and 5_000_000_002. The product stays inside Long
                // while the millisecond clock is below about 9.22e12.
                playlistDao.insertPlaylistSongCrossRef(
                    songLocation.mapIndexed { index, location ->
                        PlaylistSongCrossRef(
                            playlistId,
                            location = location,
                            // Wall-clock nanoseconds: above any stored System.nanoTime stamp, and
                            // distinct per song so the batch keeps its order.
                            startTime = System.currentTimeMillis() * 1_000_000L + index,
                        )
                    },
                )
            }
        }
    }

    /**
     * Errors on the DAO flow become Result2 failures through the Flow form of
     * catchingLocalStorageException. There is no withContext here, so the flow runs on the
     * collector's and the DAO's own context.
     */
    override fun observeAllSongByPlayListId(playlistId: Long): Flow<Result2<List<SongEntity>>> {
       return playlistDao.observeAllSongById(playlistId).catchingLocalStorageException(localErrorMapper)
    }

    /**
     * This makes one DAO delete per location. The loop stops at the first exception, which comes
     * back as a Result2 failure. An empty list makes no DAO call.
     */
    override suspend fun removeManySongFromPlaylist(
        playlistId: Long,
        songLocation: List<String>
    ): Result2<Unit> {
        return withContext(appCoroutineDispatchers.io) {
            localErrorMapper.catchingLocalStorageException {
                songLocation.forEach {
                    // Only playlistId and location are set, so the remaining fields take the
                    // PlaylistSongCrossRef defaults.
                    playlistDao.deletePlaylistSongCrossRef(
                        PlaylistSongCrossRef(
                            playlistId = playlistId,
                            location = it
                        )
                    )
                }
            }
        }
    }

    /**
     * The list overload hands all ids to the DAO in one call. The single-id overload below does
     * the same for one id.
     */
    override suspend fun deletePlaylist(id: List<Long>): Result2<Unit> =
        withContext(appCoroutineDispatchers.io) {
            localErrorMapper.catchingLocalStorageException { playlistDao.deletePlaylist(id) }
        }

    override suspend fun deletePlaylist(id: Long): Result2<Unit> =
        withContext(appCoroutineDispatchers.io) {
            localErrorMapper.catchingLocalStorageException { playlistDao.deletePlaylist(id) }
        }

    /**
     * The entity is built outside withContext because it needs no I/O. The Result2 carries the
     * Long that insertPlaylist returns.
     */
    override suspend fun createPlaylist(name: String, createAt: Long, artUri: String?): Result2<Long> {
        val playListExceptId = PlaylistExceptId(
            playlistName = name,
            createdAt = createAt,
            artUri = artUri,
        )
        return withContext(appCoroutineDispatchers.io) {
            localErrorMapper.catchingLocalStorageException {
                playlistDao.insertPlaylist(
                    playlist = playListExceptId,
                )
            }
        }
    }

    /**
     * Each emission lists playlists with their song counts as getAllPlaylistWithSongCount produces
     * them, with errors mapped like the other flows.
     */
    override fun observeAllPlaylists(): Flow<Result2<List<PlaylistWithSongCountEntity>>> {
        return playlistDao.getAllPlaylistWithSongCount().catchingLocalStorageException(localErrorMapper)
    }

    override suspend fun swapLocation(
        playlistId: Long,
        from: String,
        to: String
    ): Result2<Unit> {
        return withContext(appCoroutineDispatchers.io) {
            localErrorMapper.catchingLocalStorageException {
                // Both rows are read before either update, so each copy keeps its own other
                // fields, such as startTime, and only the locations trade places. If either
                // location has no row, nothing is written and the call still returns success.
                val a = playlistDao.getByLocation(playlistId, from)
                val b = playlistDao.getByLocation(playlistId, to)
                // Only swap when both entries exist
                if (a != null && b != null) {
                    // Example: rows (x, t1) and (y, t2) become (y, t1) and (x, t2). When from
                    // equals to, a and b are the same row, and both updates write the same
                    // location back.
                    playlistDao.updatePlaylistSongCrossRef(
                        a.copy(
                            location = to
                        )
                    )
                    playlistDao.updatePlaylistSongCrossRef(
                        b.copy(
                            location = from
                        )
                    )
                }
            }
        }
    }

    /**
     * The element type is nullable, so collectors must handle a null playlist inside a successful
     * Result2.
     */
    override fun observePlaylistByPlayId(playlistId: Long): Flow<Result2<PlaylistWithSongEntity?>> {
        return playlistDao.getPlaylistWithSongs(playlistId).catchingLocalStorageException(localErrorMapper)
    }

    override suspend fun updatePlaylist(
        playlistId: Long,
        name: String,
        createAt: Long,
        artUri: String?
    ): Result2<Unit> {
        return withContext(appCoroutineDispatchers.io) {
            localErrorMapper.catchingLocalStorageException {
                // A whole PlaylistEntity is built from the arguments, so callers must supply
                // createAt and artUri even when only the name changes.
                playlistDao.updatePlaylist( PlaylistEntity(
                    playlistId = playlistId,
                    playlistName = name,
                    artUri = artUri,
                    createdAt = createAt,
                ))
            }
        }
    }

    override suspend fun existsSongInPlayList(
        playlistId: Long,
        songLocation: String
    ): Result2<Boolean> {
       return withContext(appCoroutineDispatchers.io) {
           localErrorMapper.catchingLocalStorageException {
               // The DAO's Boolean answer is returned inside Result2. A failure yields an error
               // rather than false.
               playlistDao.existsSongInPlayList(playlistId, songLocation)
           }
       }
    }

    /**
     * Unlike the other suspend methods, this one does no withContext switch and no error mapping,
     * so any DAO exception reaches the caller directly.
     */
    override suspend fun searchPlaylists(query: String): List<PlaylistWithSongEntity> {
        return playlistDao.searchPlaylists(query)
    }

    override suspend fun addSongToPlaylist(
        playlistId: Long,
        songLocation: String
    ): Result2<Unit> {
        return withContext(appCoroutineDispatchers.io) {
            localErrorMapper.catchingLocalStorageException {
                // startTime is not set here, so the PlaylistSongCrossRef default applies.
                // addManySongPlayList stamps it with wall-clock nanoseconds instead.
                playlistDao.insertPlaylistSongCrossRef(
                    listOf(
                       PlaylistSongCrossRef(
                           playlistId = playlistId,
                           location = songLocation,
                       )
                    )
                )
            }
        }
    }

    override suspend fun removeSongFromPlaylist(
        playlistId: Long,
        songLocation: String
    ): Result2<Unit> {
       return withContext(appCoroutineDispatchers.io) {
           localErrorMapper.catchingLocalStorageException {
               // This is the same single-row delete as in removeManySongFromPlaylist, built from
               // playlistId and location only.
               playlistDao.deletePlaylistSongCrossRef(PlaylistSongCrossRef(
                   playlistId= playlistId,
                   location = songLocation
               ))
           }
       }
    }
}
