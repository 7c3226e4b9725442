/*
 * Adapts a local playlist data source to the domain repository contract. Observe methods return
 * the data source's flows, and each emission's success value is converted from database entities
 * to domain models. Writes and the membership check run the matching data-source call on the
 * injected IO dispatcher. Results travel in Result2, whose value holds either a Failure or the
 * payload, and a Failure is forwarded as it is. No state is kept beyond the two injected
 * dependencies.
 */
package com.dortalor.global.data.repository

import app.coroutine.AppCoroutineDispatchers
import com.dortalor.global.data.database.entity.PlaylistWithSongCountEntity
import com.dortalor.global.data.database.entity.PlaylistWithSongEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.datasource.local.PlayListDataSource
import com.dortalor.global.data.mapper.toPlayListWithSongCount
import com.dortalor.global.data.mapper.toPlayListWithSongs
import com.dortalor.global.data.mapper.toSongDomain
import repository.PlaylistRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.dortalor.global.domain.model.PlaylistWithSongCount
import model.PlayListWithSongs
import com.dortalor.global.domain.model.Song
import result.Failure
import result.Result2

class PlaylistRepositoryImpl @Inject constructor(
    private val playListDataSource: PlayListDataSource,
    private val appCoroutineDispatchers: AppCoroutineDispatchers
): PlaylistRepository {
    /**
     * Each emission is rewrapped in a new Result2, so collectors see one result per upstream
     * emission, in the same order.
     */
    override fun observeAllPlaylists(): Flow<Result2<List<PlaylistWithSongCount>>> {
        return playListDataSource.observeAllPlaylists().map { result ->
            // a failure is passed on unchanged, only a success value is mapped
            val value = result.value
            // The cast relies on the data source putting either a Failure or the entity list into
            // value, and an empty list maps to an empty successful list.
            Result2(
                if (value is Failure) value
                else (value as List<PlaylistWithSongCountEntity>).map { it.toPlayListWithSongCount() }
            )
        }
    }

    /**
     * No dispatcher switch is made here, so the search runs in the caller's coroutine context. The
     * result is not wrapped, so any exception from the data source reaches the caller.
     */
    override suspend fun searchPlaylists(query: String): List<PlayListWithSongs> {
        return playListDataSource.searchPlaylists(query).map { it.toPlayListWithSongs() }
    }

    override fun observePlaylistByPlayId(playlistId: Long): Flow<Result2<PlayListWithSongs?>> {
        return playListDataSource.observePlaylistByPlayId(playlistId).map { result ->
            val value = result.value
            // A null value passes through the safe call as null, so a playlist that is not found
            // arrives as a successful null, which collectors can tell apart from a Failure.
            Result2(
                if (value is Failure) value
                else (value as PlaylistWithSongEntity?)?.let { it.toPlayListWithSongs() }
            )
        }
    }

    override fun observeAllSongPlaylistsById(playlistId: Long): Flow<Result2<List<Song>>> {
        // Songs are converted one by one in the order the data source returns them.
        return playListDataSource.observeAllSongByPlayListId(playlistId).map { result ->
            val value = result.value
            Result2(
                if (value is Failure) value
                else (value as List<SongEntity>).map { it.toSongDomain() }
            )
        }
    }

    override suspend fun addSongToPlaylist(
        playlistId: Long,
        songLocation: String
    ): Result2<Unit> {
        // withContext returns the block's value, so the Result2 built by the data source is
        // returned without change after the IO work finishes.
        return withContext(appCoroutineDispatchers.io) {
            playListDataSource.addSongToPlaylist(playlistId, songLocation)
        }
    }

    override suspend fun addManySongPlayList(
        playlistId: Long,
        songLocation: List<String>
    ): Result2<Unit> {
        return withContext(appCoroutineDispatchers.io) {
            playListDataSource.addManySongPlayList(playlistId, songLocation)
        }
    }

    override suspend fun existsSongInPlayList(
        playlistId: Long,
        songLocation: String
    ): Result2<Boolean> {
        return withContext(appCoroutineDispatchers.io) {
            playListDataSource.existsSongInPlayList(playlistId, songLocation)
        }
    }

    /**
     * createAt and a possibly null artUri are forwarded unchanged. The returned Long is whatever
     * the data source yields on success.
     */
    override suspend fun createPlaylist(
        name: String,
        createAt: Long,
        artUri: String?
    ): Result2<Long> {
        return withContext(appCoroutineDispatchers.io) {
            playListDataSource.createPlaylist(name, createAt, artUri)
        }
    }

    override suspend fun updatePlaylist(
        playlistId: Long,
        name: String,
        createAt: Long,
        artUri: String?
    ): Result2<Unit> {
        return withContext(appCoroutineDispatchers.io) {
            playListDataSource.updatePlaylist(playlistId, name, createAt, artUri)
        }
    }

    override suspend fun removeSongFromPlaylist(
        playlistId: Long,
        songLocation: String
    ): Result2<Unit> {
        return withContext(appCoroutineDispatchers.io) {
            playListDataSource.removeSongFromPlaylist(playlistId, songLocation)
        }
    }

    override suspend fun removeManySongFromPlaylist(
        playlistId: Long,
        songLocation: List<String>
    ): Result2<Unit> {
        return  withContext(appCoroutineDispatchers.io) {
            playListDataSource.removeManySongFromPlaylist(playlistId, songLocation)
        }
    }

    /**
     * from and to are forwarded in the given order, so swapping them changes which argument the
     * data source receives in each position.
     */
    override suspend fun swapLocation(
        playlistId: Long,
        from: String,
        to: String
    ): Result2<Unit> {
        return withContext(appCoroutineDispatchers.io) {
            playListDataSource.swapLocation(playlistId, from, to)
        }
    }

    override suspend fun deletePlaylist(id: Long): Result2<Unit> {
        return withContext(appCoroutineDispatchers.io) {
            playListDataSource.deletePlaylist(id)
        }
    }

    /**
     * This overload is chosen by Kotlin when a List is passed, and it hands the whole list to the
     * data source in a single call.
     */
    override suspend fun deletePlaylist(id: List<Long>): Result2<Unit> {
        return withContext(appCoroutineDispatchers.io) {
            playListDataSource.deletePlaylist(id)
        }
    }
}
