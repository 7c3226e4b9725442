/*
 * Splits the library into observed streams, each a Flow of Result2, and one-shot suspending calls
 * for lookups and writes. Writes report through Result2<Unit> instead of returning data.
 */
package repository

import com.dortalor.global.domain.model.Album
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.dortalor.global.domain.model.Song
import kotlinx.coroutines.flow.Flow
import model.AlbumWithSongCount
import result.Result2

/** The song library: reads of the songs table and its counts, and the song updates. */
interface ManageAllSongs {
    /**
     * The list inside the result is nullable here, as for favorites, artist and folder; the other
     * song streams carry a non-null list.
     */
    fun observeAllSongs(): Flow<Result2<List<Song>?>>

    fun observeFavoriteSongs(): Flow<Result2<List<Song>?>>

    fun observeRecentSongs(): Flow<Result2<List<Song>>>

    fun observeLastAddedSongs(): Flow<Result2<List<Song>>>

    fun observeMostPlayedSongs(): Flow<Result2<List<Song>>>

    fun observeAllSongByArtist(artist: String): Flow<Result2<List<Song>?>>

    fun observeAllSongByFolder(folder: String): Flow<Result2<List<Song>?>>

    fun observeSongByLocation(location: String): Flow<Result2<Song?>>

    fun observeAllAlbums(): Flow<Result2<List<Album>>>

    fun observeAllAlbumSongCounts(): Flow<Result2<List<AlbumWithSongCount>>>

    fun observeArtistSongCountAndAlbumCount(): Flow<Result2<List<ArtistWithSongAndAlbumCount>>>

    /**
     * Looks up songs by their location strings in one call.
     */
    suspend fun getSongsFromLocations(locations: List<String>): Result2<List<Song>>

    /**
     * Returns a bare list, with no Result2 around it.
     */
    suspend fun searchSongs(query: String): List<Song>

    suspend fun updateSong(song: Song): Result2<Unit>

    /** Writes only the song's play count and last-played time, leaving its other columns as stored. */
    suspend fun updatePlayed(song: Song): Result2<Unit>

    suspend fun updateListSong(songs: List<Song>): Result2<Unit>

    suspend fun deleteSong(song: Song): Result2<Unit>

    /**
     * Batch form of deleteSong, taking the whole list in one call.
     */
    suspend fun deleteListSong(songs: List<Song>): Result2<Unit>
}
