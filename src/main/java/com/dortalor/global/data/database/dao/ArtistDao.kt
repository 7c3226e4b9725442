/*
 * Room data access for the artist table, where the song-joined reads return Flows that re-emit on
 * table changes while deletes, inserts and the song-count search run as one-shot suspend calls.
 */
package com.dortalor.global.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dortalor.global.data.database.entity.ArtistEntity
import com.dortalor.global.data.database.entity.ref.ArtistWithSongEntity
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import kotlinx.coroutines.flow.Flow

@Dao
interface ArtistDao {

    /**
     * The transaction keeps each artist row and the songs Room loads for it in a separate query
     * consistent with each other.
     */
    @Transaction
    @Query("SELECT * FROM artist_table ORDER BY name ASC")
    fun getAllArtistsWithSongs(): Flow<List<ArtistWithSongEntity>>

    /**
     * Emits null when no artist has exactly this name.
     */
    @Transaction
    @Query("SELECT * FROM artist_table WHERE name = :artistName")
    fun getArtistWithSongsByName(artistName: String): Flow<ArtistWithSongEntity?>

    @Query("SELECT * FROM artist_table")
    suspend fun getArtists(): List<ArtistEntity>

    /** Removes the artists that no song names any more. */
    @Query("DELETE FROM artist_table WHERE name IN (SELECT artist.name as name FROM artist_table as artist LEFT JOIN song_table as song ON artist.name = song.artist GROUP BY artist.name HAVING COUNT(song.location) = 0)")
    suspend fun cleanArtistTable()

    @Query("DELETE FROM artist_table")
    suspend fun deleteAllArtists()

    @Delete
    suspend fun deleteArtist(song: List<ArtistEntity>)

    /**
     * Groups song rows by artist, so each result counts its songs and distinct albums; an empty
     * query matches every non-null value.
     */
    @Query("SELECT artist as name, artUri as artistUri, COUNT(*) as songCount, COUNT(DISTINCT album) as albumCount FROM song_table WHERE name LIKE '%' || :query || '%' GROUP BY song_table.artist")
    suspend fun searchArtists(query: String): List<ArtistWithSongAndAlbumCount>

    @Query("DELETE FROM artist_table WHERE name = :artistName")
    suspend fun deleteByArtistName(artistName: String)

    /**
     * Rows whose key already exists are skipped silently rather than replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllArtists(data: List<ArtistEntity>)
}
