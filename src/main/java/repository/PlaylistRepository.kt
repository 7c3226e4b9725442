/*
 * Playlists are keyed by a Long id, and songs inside them by their location string. The observe
 * calls stream Result2 values; the rest are one-shot suspending calls.
 */
package repository

import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.domain.model.Song
import kotlinx.coroutines.flow.Flow
import model.PlayListWithSongs
import result.Result2

/** The user's playlists and the songs in each, ordered by the time they were added. */
interface PlaylistRepository {
    fun observeAllPlaylists(): Flow<Result2<List<PlaylistWithSongCount>>>

    suspend fun searchPlaylists(query: String): List<PlayListWithSongs>

    fun observePlaylistByPlayId(playlistId: Long): Flow<Result2<PlayListWithSongs?>>

    fun observeAllSongPlaylistsById(playlistId: Long): Flow<Result2<List<Song>>>

    suspend fun addSongToPlaylist(playlistId: Long, songLocation: String): Result2<Unit>

    suspend fun addManySongPlayList(playlistId: Long, songLocation: List<String>): Result2<Unit>

    suspend fun existsSongInPlayList(playlistId: Long, songLocation: String): Result2<Boolean>

    /**
     * The result carries the new playlist's id; artUri may be left null.
     */
    suspend fun createPlaylist(name: String, createAt: Long, artUri: String? = null): Result2<Long>

    /**
     * Rewrites the name, time and art together; leaving artUri out passes null.
     */
    suspend fun updatePlaylist(playlistId: Long, name: String, createAt: Long, artUri: String? = null): Result2<Unit>

    suspend fun removeSongFromPlaylist(playlistId: Long, songLocation: String): Result2<Unit>

    suspend fun removeManySongFromPlaylist(playlistId: Long, songLocation: List<String>): Result2<Unit>

    /**
     * Identifies both songs by location within one playlist.
     */
    suspend fun swapLocation(playlistId: Long, from: String, to: String): Result2<Unit>

    suspend fun deletePlaylist(id: Long): Result2<Unit>

    /**
     * Overload that deletes several playlists by id in one call.
     */
    suspend fun deletePlaylist(id: List<Long>): Result2<Unit>
}
