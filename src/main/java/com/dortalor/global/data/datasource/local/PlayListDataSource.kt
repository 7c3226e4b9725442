package com.dortalor.global.data.datasource.local

import com.github.michaelbull.result.Result
import com.dortalor.global.data.database.entity.PlaylistWithSongEntity
import flow.core.f_2

/**
 * Observation calls return f_2 streams, while the one-off suspend calls return a Result whose
 * error type is left open as a wildcard.
 */
interface PlayListDataSource {
    fun observeAllPlaylists(): f_2<*>
    fun observeAllSongByPlayListId(playlistId: Long): f_2<*>
    fun observePlaylistByPlayId(playlistId: Long): f_2<*>
    suspend fun deletePlaylist(id: Long): Result<Unit, *>
    /**
     * This overload shares its name with the single-id form above. The parameter type decides
     * which one is called.
     */
    suspend fun deletePlaylist(id: List<Long>): Result<Unit, *>
    suspend fun addSongToPlaylist(playlistId: Long, songLocation: String): Result<Unit, *>
    suspend fun addManySongPlayList(
        playlistId: Long,
        songLocation: List<String>,
    ): Result<Unit, *>

    suspend fun removeSongFromPlaylist(playlistId: Long, songLocation: String): Result<Unit, *>
    suspend fun removeManySongFromPlaylist(
        playlistId: Long,
        songLocation: List<String>,
    ): Result<Unit, *>

    suspend fun updatePlaylist(
        playlistId: Long,
        name: String,
        createAt: Long,
        artUri: String? = null,
    ): Result<Unit, *>

    /**
     * An override cannot declare its own default, so artUri falls back to null here and in
     * updatePlaylist for every implementation.
     */
    suspend fun createPlaylist(
        name: String,
        createAt: Long,
        artUri: String? = null,
    ): Result<Unit, *>

    /**
     * Unlike its neighbours, this returns a bare list rather than a Result, so callers get no
     * error value to check.
     */
    suspend fun searchPlaylists(query: String): List<PlaylistWithSongEntity>

    suspend fun swapLocation(
        playlistId: Long, from: String, to: String,
    ): Result<Unit, *>

    suspend fun existsSongInPlayList(playlistId: Long, songLocation: String): Result<Unit, *>
}
