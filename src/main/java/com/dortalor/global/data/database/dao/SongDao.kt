/*
 * Declares the Room queries and writes for song_table that the rest of the data layer calls. Read
 * methods that return Flow are observable: Room re-runs them and emits a fresh result whenever
 * song_table changes, so callers collect them rather than poll. Suspend methods run once and must
 * be called from a coroutine. The grouped queries compute per-album, genre, artist, composer and
 * lyricist counts in SQL rather than in Kotlin.
 */
package com.dortalor.global.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.domain.model.Album
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import java.util.Date
import kotlinx.coroutines.flow.Flow
import model.AlbumWithSongCount
import model.ArtistWithSongCount
import model.ComposerWithSongCount
import model.GenreWithSongCount
import model.LyricistWithSongCount

@Dao
interface SongDao {
    @Query("SELECT * FROM song_table ORDER BY title ASC")
    fun getAllSongs(): Flow<List<SongEntity>>

    /**
     * The cutoff is seven days before the current UTC time, converted from strftime's seconds to
     * milliseconds, so lastPlayed must hold epoch milliseconds. At most the 30 latest rows are
     * returned.
     */
    @Query("SELECT * FROM song_table WHERE lastPlayed >= (1000 * strftime('%s', datetime('now', '-7 day'))) ORDER BY lastPlayed DESC limit 30")
    fun getRecentSongs(): Flow<List<SongEntity>>

    /**
     * Uses the same seven-day millisecond cutoff as getRecentSongs, applied to addedDate, newest
     * first. countSongLastedAdded below uses the same filter without the 30-row limit, so its
     * count can be larger than this list.
     */
    @Query("SELECT * FROM song_table WHERE addedDate >= (1000 * strftime('%s', datetime('now', '-7 day'))) ORDER BY addedDate DESC limit 30")
    fun getSongLastedAdded(): Flow<List<SongEntity>>

    @Query("SELECT COUNT(*) FROM song_table WHERE addedDate >= (1000 * strftime('%s', datetime('now', '-7 day')))")
    fun countSongLastedAdded(): Flow<Int>

    @Query("SELECT * FROM song_table WHERE favourite = 1")
    fun getAllFavourites(): Flow<List<SongEntity>>

    /**
     * SQLite takes albumArtist and artUri from an arbitrary row of each album group, since they
     * are not in GROUP BY. Songs whose album is NULL form a single group.
     */
    @Query("SELECT album as name, albumArtist as albumArtist, artUri as albumArtUri FROM song_table GROUP BY song_table.album")
    fun getAllAlbums(): Flow<List<Album>>

    @Query("SELECT album as name, COUNT(*) as count FROM song_table GROUP BY song_table.album")
    fun getAllAlbumWithSongCount(): Flow<List<AlbumWithSongCount>>

    @Query("SELECT genre AS genreName, COUNT(*) AS count FROM song_table GROUP BY song_table.genre")
    fun getAllGenresWithSongCount(): Flow<List<GenreWithSongCount>>

    @Query("SELECT artist as name, COUNT(*) as count FROM song_table GROUP BY song_table.artist")
    fun getAllArtistsWithSongCount(): Flow<List<ArtistWithSongCount>>

    @Query("SELECT composer as name, COUNT(*) as count FROM song_table GROUP BY song_table.composer")
    fun getAllComposersWithSongCount(): Flow<List<ComposerWithSongCount>>

    @Query("SELECT lyricist as name, COUNT(*) as count FROM song_table GROUP BY song_table.lyricist")
    fun getAllLyricistsWithSongCount(): Flow<List<LyricistWithSongCount>>

    /**
     * songCount counts every song row of the artist, while albumCount counts distinct non-null
     * album values; three songs across two albums give songCount 3 and albumCount 2. artUri comes
     * from an arbitrary row of the group.
     */
    @Query("SELECT artist as name, artUri as artistUri, COUNT(*) as songCount, COUNT(DISTINCT album) as albumCount FROM song_table GROUP BY song_table.artist")
    fun getAllArtistsWithSongCountAndAlbumCount(): Flow<List<ArtistWithSongAndAlbumCount>>

    @Query("SELECT * FROM song_table WHERE folder = :folderName")
    fun findSongByFolderName(folderName: String): Flow<List<SongEntity>>

    /**
     * Emits null while no row has this location.
     */
    @Query("SELECT * FROM song_table WHERE location = :location")
    fun getSongByLocation(location: String): Flow<SongEntity?>

    @Query("SELECT * FROM song_table WHERE artist =:artist ")
    fun getAllSongByArtist(artist: String): Flow<List<SongEntity>>

    @Query("SELECT * FROM song_table WHERE playCount > 0 ORDER BY playCount DESC limit 30")
    fun getAllSongMostPlayed(): Flow<List<SongEntity>>

    /**
     * Each column is matched as a substring with LIKE, which is case-insensitive only for ASCII
     * letters. A % or _ inside the query acts as a wildcard. An empty query matches every row with
     * a non-null value in any of the five columns.
     */
    @Query("SELECT * FROM song_table WHERE title LIKE '%' || :query || '%' OR artist LIKE '%' || :query || '%' OR composer LIKE '%' || :query || '%' OR genre LIKE '%' || :query || '%' OR lyricist LIKE '%' || :query || '%'")
    suspend fun searchSongs(query: String): List<SongEntity>

    /**
     * With REPLACE, a row whose key already exists is deleted and the new one inserted. Stored
     * fields such as favourite and playCount are therefore overwritten with the incoming entity's
     * values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSongs(data: List<SongEntity>)

    @Delete
    suspend fun deleteSong(song: SongEntity)

    @Delete
    suspend fun deleteSong(song: List<SongEntity>)

    /**
     * With ABORT, a constraint violation undoes the statement and throws. Rows are matched by
     * primary key, and entities with no matching row change nothing.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateListSong(songs: List<SongEntity>)

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateSong(song: SongEntity)

    /**
     * Writes only the two play fields of the row with this location, leaving the rest of the
     * stored song untouched. The Date goes through the database's type converter.
     */
    @Query("UPDATE song_table SET playCount = :playCount, lastPlayed = :lastPlayed WHERE location = :location")
    suspend fun updatePlayed(location: String, playCount: Int, lastPlayed: Date?)

    @Query("DELETE FROM song_table")
    suspend fun deleteAllSongs()

    @Query("SELECT * FROM song_table")
    suspend fun getSongs(): List<SongEntity>

    /**
     * Removes every song whose location starts with prefix. LIKE makes the match ASCII
     * case-insensitive and treats % or _ in prefix as wildcards.
     */
    @Query("DELETE FROM song_table WHERE location LIKE :prefix || '%'")
    suspend fun deleteSongsWithPathPrefix(prefix: String)

    /**
     * Room expands the list into one bound parameter per element. Locations with no stored row are
     * simply absent from the result.
     */
    @Query("SELECT * FROM song_table WHERE location IN (:value)")
    suspend fun getSongsFromLocations(value: List<String>): List<SongEntity>
}
