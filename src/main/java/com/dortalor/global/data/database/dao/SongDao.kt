package com.dortalor.global.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dortalor.global.data.database.entity.SongEntity
import kotlinx.coroutines.flow.Flow

/**
 * Every Flow query here re-emits whenever song_table changes, so collectors see inserts, updates
 * and deletes without polling.
 */
@Dao
interface SongDao {
    @Query("SELECT * FROM song_table ORDER BY artist ASC")
    fun getAllSongs(): Flow<List<SongEntity>>

    @Query("SELECT * FROM song_table ORDER BY artist ASC LIMIT 50")
    fun getRecentSongs(): Flow<List<SongEntity>>

    @Query("SELECT * FROM song_table LIMIT 20")
    fun getSongLastedAdded(): Flow<List<SongEntity>>

    @Query("SELECT COUNT(title) FROM song_table")
    fun countSongLastedAdded(): Flow<Int>

    @Query("SELECT * FROM song_table WHERE favourite = 1 LIMIT 20")
    fun getAllFavourites(): Flow<List<SongEntity>>

    /**
     * Columns other than album come from one row SQLite picks per group, so each entry is a sample
     * song standing for its album.
     */
    @Query("SELECT * FROM song_table GROUP BY album")
    fun getAllAlbums(): Flow<List<SongEntity>>

    @Query("SELECT DISTINCT(album), COUNT(album) AS numberOfSongs FROM song_table GROUP BY album")
    fun getAllAlbumWithSongCount(): Flow<List<AlbumWithSongCountData>>

    /**
     * COUNT on a column skips NULLs, so a NULL group reports zero songs; the same holds for the
     * artist, composer and lyricist counts.
     */
    @Query("SELECT DISTINCT(genre), COUNT(genre) AS numberOfSongs FROM song_table GROUP BY genre ORDER BY genre ASC")
    fun getAllGenresWithSongCount(): Flow<List<GenreWithSongCountData>>

    @Query("SELECT DISTINCT(artist), COUNT(artist) AS numberOfSongs FROM song_table GROUP BY artist ORDER BY artist ASC")
    fun getAllArtistsWithSongCount(): Flow<List<ArtistWithSongCountData>>

    @Query("SELECT DISTINCT(composer), COUNT(composer) AS numberOfSongs FROM song_table GROUP BY composer ORDER BY composer ASC")
    fun getAllComposersWithSongCount(): Flow<List<ComposerWithSongCountData>>

    @Query("SELECT DISTINCT(lyricist), COUNT(lyricist) AS numberOfSongs FROM song_table GROUP BY lyricist ORDER BY lyricist ASC")
    fun getAllLyricistsWithSongCount(): Flow<List<LyricistWithSongCountData>>

    /**
     * numberOfAlbums counts distinct album names per album artist; for example, 12 songs spread
     * over 3 albums gives 12 and 3.
     */
    @Query("SELECT DISTINCT(albumArtist), COUNT(albumArtist) AS numberOfSongs, COUNT(DISTINCT album) AS numberOfAlbums FROM song_table GROUP BY albumArtist ORDER BY albumArtist ASC")
    fun getAllArtistsWithSongCountAndAlbumCount(): Flow<List<ArtistWithSongCountAndAlbumCountData>>

    /**
     * Prefix match: "Music" matches both "Music" and "Music/Rock", and GROUP BY leaves one row per
     * folder.
     */
    @Query("SELECT * FROM song_table WHERE folder LIKE :folderName || '%' GROUP BY folder")
    fun findSongByFolderName(folderName: String): Flow<List<SongEntity>>

    @Query("SELECT * FROM song_table WHERE folder LIKE :location || '%' ORDER BY title ASC")
    fun getSongByLocation(location: String): Flow<List<SongEntity>>

    @Query("SELECT * FROM song_table WHERE artist LIKE :artist || '%' ORDER BY title ASC")
    fun getAllSongByArtist(artist: String): Flow<List<SongEntity>>

    @Query("SELECT * FROM song_table ORDER BY playCount DESC LIMIT 20")
    fun getAllSongMostPlayed(): Flow<List<SongEntity>>

    @Query("SELECT * FROM song_table WHERE title LIKE '%' || :query || '%' OR artist LIKE '%' || :query || '%'")
    suspend fun searchSongs(query: String): List<SongEntity?>

    /**
     * A row whose key already exists is skipped without error, so inserting again keeps the stored
     * play count and favourite flag.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllSongs(data: List<SongEntity>)

    @Delete
    suspend fun deleteSong(song: SongEntity)

    @Delete
    suspend fun deleteSong(song: List<SongEntity>)

    /**
     * Rows are found by location, and a constraint violation aborts the statement and throws.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateListSong(songs: List<SongEntity>)

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateSong(song: SongEntity)

    @Query("DELETE FROM song_table")
    suspend fun deleteAllSongs()

    @Query("SELECT * FROM song_table")
    suspend fun getSongs(): List<SongEntity?>?

    @Query("DELETE FROM song_table WHERE location LIKE :prefix || '%'")
    suspend fun deleteSongsWithPathPrefix(prefix: String)

    /**
     * Exact match on location; paths that are not stored are simply absent from the result.
     */
    @Query("SELECT * FROM song_table WHERE location IN (:locations)")
    suspend fun getSongsFromLocations(locations: List<String>): List<SongEntity>
}
