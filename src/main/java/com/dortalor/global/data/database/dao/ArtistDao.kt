package com.dortalor.global.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortalor.global.data.database.entity.ArtistEntity
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import kotlinx.coroutines.flow.Flow

@Dao
interface ArtistDao {

    /**
     * Room re-emits this list whenever the queried tables change.
     */
    @Query("SELECT * FROM artists ORDER BY artistName")
    fun getAllArtistsWithSongs():Flow<List<ArtistWithSongAndAlbumCount>>

    @Query("SELECT * FROM artists WHERE artistName = :artistName")
    fun getArtistWithSongsByName(artistName: String): Flow<ArtistWithSongAndAlbumCount>

    @Query("SELECT * FROM artists ORDER BY artistName")
    suspend fun getArtists():List<ArtistEntity>

    @Query("DELETE FROM artists")
    suspend fun cleanArtistTable()

    @Query("DELETE FROM artists")
    suspend fun deleteAllArtists()

    @Delete
    suspend fun deleteArtist(song: List<ArtistEntity>)

    /**
     * An empty query matches every non-null name; any % or _ in it acts as a wildcard, and SQLite
     * LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM artists WHERE artistName IS NOT NULL AND artistName LIKE '%' || :query || '%' ORDER BY artistName")
    suspend fun searchArtists(query: String): List<ArtistWithSongAndAlbumCount>

    @Query("DELETE FROM artists WHERE artistName= :artistName")
    suspend fun deleteByArtistName(artistName: String)

    /**
     * Rows whose key already exists are skipped, keeping the stored row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllArtists(data: List<ArtistEntity>)
}
