/*
 * Declares Room access to album_table: bulk insert and delete, one-shot reads, and flows that emit
 * again when their tables change. Two of the flows attach each album's songs inside a transaction.
 * Insert and delete are suspend calls, and the flow readers start their queries only when
 * collected.
 */
package com.dortalor.global.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dortalor.global.data.database.entity.AlbumEntity
import com.dortalor.global.data.database.entity.ref.AlbumWithSongEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AlbumDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllAlbums(data: List<AlbumEntity>)

    @Delete
    suspend fun deleteAlbum(data: List<AlbumEntity>)

    @Query("DELETE FROM album_table")
    suspend fun deleteAllAlbums()

    @Query("SELECT * FROM album_table")
    suspend fun getAlbum(): List<AlbumEntity>

    @Query("SELECT * FROM album_table ORDER BY name ASC")
    fun getAllAlbums(): Flow<List<AlbumEntity>>

    @Transaction
    @Query("SELECT * FROM album_table WHERE name = :albumName")
    fun getAlbumWithSongsByName(albumName: String): Flow<AlbumWithSongEntity?>

    @Transaction
    @Query("SELECT * FROM album_table WHERE albumArtist = :artistName ORDER BY name ASC")
    fun getAlbumWithArtistByName(artistName: String): Flow<List<AlbumWithSongEntity>>

    /**
     * An empty query matches every album, and % or _ in the query act as LIKE wildcards.
     */
    @Query("SELECT * FROM album_table WHERE name LIKE '%' || :query || '%'")
    suspend fun searchAlbums(query: String): List<AlbumEntity>
}
