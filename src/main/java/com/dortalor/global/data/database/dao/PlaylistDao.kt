package com.dortalor.global.data.database.dao

import com.dortalor.global.data.database.entity.PlaylistEntity
import com.dortalor.global.data.database.entity.PlaylistExceptId
import com.dortalor.global.data.database.entity.PlaylistWithSongEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.PlaylistSongCrossRef
import kotlinx.coroutines.flow.Flow

/**
 * Playlists, and the PlaylistSongCrossRef rows that link songs to them.
 */
interface PlaylistDao {
    suspend fun insertPlaylist(playlist: PlaylistExceptId): Long?

    suspend fun updatePlaylist(playlist: PlaylistEntity)

    /**
     * Not a suspend function, unlike most here, so the caller blocks until the answer is known.
     */
    fun existsSongInPlayList(
        playlistId: Long,
        location: String,
    ): Boolean

    // Xóa một playlist
    suspend fun deletePlaylist(playlistId: Long)

    /**
     * Overload that removes several playlists by id in one call.
     */
    suspend fun deletePlaylist(playlistIds: List<Long>)

    suspend fun getPlaylist(playlistId: Long): PlaylistEntity?

    fun getAllPlaylists(): Flow<List<PlaylistEntity>>

    fun getAllPlaylistWithSongCount(): Flow<List<PlaylistWithSongEntity>>

    /**
     * Returns the link rows, not the songs. observeAllSongById gives the SongEntity list.
     */
    fun getPlaylistWithSongs(playlistId: Long): Flow<List<PlaylistSongCrossRef>>

    suspend fun insertPlaylistSongCrossRef(playlistSongCrossRefs: List<PlaylistSongCrossRef>)

    suspend fun deletePlaylistSongCrossRef(playlistSongCrossRef: PlaylistSongCrossRef)

    suspend fun updatePlaylistSongCrossRef(playlistSongCrossRef: PlaylistSongCrossRef)

    fun observeAllSongById(playlistId: Long): Flow<List<SongEntity>>

    suspend fun getByLocation(location: String): PlaylistSongCrossRef?

    suspend fun searchPlaylists(query: String): List<PlaylistWithSongEntity>
}
