/*
 * Declares Room's playlist operations: creating, renaming and deleting playlists, attaching songs
 * through playlist_song_cross_ref_table, and reading playlists with their songs or song counts.
 * Flow-returning queries emit again when their tables change, and suspend methods run off the
 * caller's thread.
 */
package com.dortalor.global.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dortalor.global.data.database.entity.PlaylistEntity
import com.dortalor.global.data.database.entity.PlaylistExceptId
import com.dortalor.global.data.database.entity.PlaylistWithSongCountEntity
import com.dortalor.global.data.database.entity.PlaylistWithSongEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.PlaylistSongCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaylistDao {
    /**
     * Inserts a playlist from PlaylistExceptId, a type without the playlistId, and returns the new
     * row id; ABORT makes a conflicting insert fail.
     */
    @Insert(entity = PlaylistEntity::class, onConflict = OnConflictStrategy.ABORT)
    suspend fun insertPlaylist(playlist: PlaylistExceptId): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updatePlaylist(playlist: PlaylistEntity)

    /**
     * EXISTS gives 1 or 0, read as true or false. It is not suspend, so it blocks the calling
     * thread.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM playlist_song_cross_ref_table WHERE playlistId = :playlistId AND location = :location)")
    fun existsSongInPlayList(
        playlistId: Long,
        location: String,
    ): Boolean

    @Query("DELETE FROM playlist_table WHERE playlistId = :playlistId")
    suspend fun deletePlaylist(playlistId: Long)

    /**
     * Each id in the list becomes one bound parameter of the IN clause.
     */
    @Query("DELETE FROM playlist_table WHERE playlistId IN (:playlistIds)")
    suspend fun deletePlaylist(playlistIds: List<Long>)

    @Query("SELECT * FROM playlist_table WHERE playlistId = :playlistId")
    suspend fun getPlaylist(playlistId: Long): PlaylistEntity?

    @Query("SELECT * FROM playlist_table")
    fun getAllPlaylists(): Flow<List<PlaylistEntity>>

    /**
     * The NATURAL LEFT JOIN joins the per-playlist counts on their shared playlistId column. A
     * playlist with no songs has no count row, so its count is NULL.
     */
    @Query("SELECT * FROM playlist_table NATURAL LEFT JOIN (SELECT playlistId, COUNT(*) AS count FROM playlist_song_cross_ref_table GROUP BY playlistId)")
    fun getAllPlaylistWithSongCount(): Flow<List<PlaylistWithSongCountEntity>>

    @Transaction
    @Query("SELECT * FROM playlist_table WHERE playlistId = :playlistId")
    fun getPlaylistWithSongs(playlistId: Long): Flow<PlaylistWithSongEntity?>

    /**
     * IGNORE skips cross-references that conflict with existing ones, so adding a song twice does
     * not fail the batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPlaylistSongCrossRef(playlistSongCrossRef: List<PlaylistSongCrossRef>)

    @Delete
    suspend fun deletePlaylistSongCrossRef(playlistSongCrossRef: PlaylistSongCrossRef)

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updatePlaylistSongCrossRef(playlistSongCrossRef: PlaylistSongCrossRef)

    /**
     * Songs come back in ascending startTime of their cross-reference rows; the inner joins drop
     * references whose song is missing from song_table.
     */
    @Query("SELECT * FROM playlist_table AS p INNER JOIN playlist_song_cross_ref_table AS ps ON p.playlistId = ps.playlistId INNER JOIN song_table AS s ON ps.location = s.location WHERE p.playlistId = :playlistId ORDER BY ps.startTime ASC")
    fun observeAllSongById(playlistId: Long): Flow<List<SongEntity>>

    @Query("SELECT * FROM playlist_song_cross_ref_table WHERE playlistId = :playlistId AND location = :location")
    suspend fun getByLocation(playlistId: Long, location: String): PlaylistSongCrossRef?

    @Transaction
    @Query("SELECT * FROM playlist_table WHERE playlistName LIKE '%' || :playlistName || '%'")
    suspend fun searchPlaylists(playlistName: String): List<PlaylistWithSongEntity>
}
