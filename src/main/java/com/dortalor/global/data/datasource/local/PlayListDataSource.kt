/*
 * Declares the playlist storage contract. Three observe calls stream Result2-wrapped data: all
 * playlists with song counts, the songs of one playlist, or one playlist with its songs. Suspend
 * calls create, update and delete playlists, and add, remove, reorder or check songs. Playlists
 * are keyed by Long ids and songs by location strings.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.entity.PlaylistWithSongEntity
import com.dortalor.global.data.database.entity.PlaylistWithSongCountEntity
import com.dortalor.global.data.database.entity.SongEntity
import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * Observation calls return flows of Result2, and the one-off suspend calls return a Result2 that
 * holds the value or the mapped LocalStorageException.
 */
interface PlayListDataSource {
    fun observeAllPlaylists(): Flow<Result2<List<PlaylistWithSongCountEntity>>>
    fun observeAllSongByPlayListId(playlistId: Long): Flow<Result2<List<SongEntity>>>
    /**
     * The payload is nullable, so a successful result can still carry no playlist.
     */
    fun observePlaylistByPlayId(playlistId: Long): Flow<Result2<PlaylistWithSongEntity?>>
    suspend fun deletePlaylist(id: Long): Result2<Unit>
    /**
     * The overload is chosen by argument type: a single id or a list of ids.
     */
    suspend fun deletePlaylist(id: List<Long>): Result2<Unit>
    suspend fun addSongToPlaylist(playlistId: Long, songLocation: String): Result2<Unit>
    suspend fun addManySongPlayList(
        playlistId: Long,
        songLocation: List<String>,
    ): Result2<Unit>

    suspend fun removeSongFromPlaylist(playlistId: Long, songLocation: String): Result2<Unit>
    suspend fun removeManySongFromPlaylist(
        playlistId: Long,
        songLocation: List<String>,
    ): Result2<Unit>

    /**
     * Overrides inherit this null default and may not restate it.
     */
    suspend fun updatePlaylist(
        playlistId: Long,
        name: String,
        createAt: Long,
        artUri: String? = null,
    ): Result2<Unit>

    suspend fun createPlaylist(
        name: String,
        createAt: Long,
        artUri: String? = null,
    ): Result2<Long>

    suspend fun searchPlaylists(query: String): List<PlaylistWithSongEntity>

    suspend fun swapLocation(
        playlistId: Long, from: String, to: String,
    ): Result2<Unit>

    suspend fun existsSongInPlayList(playlistId: Long, songLocation: String): Result2<Boolean>
}
