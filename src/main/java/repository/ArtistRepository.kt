/*
 * Reads artists by name as a stream of results, and searches them once by query.
 */
package repository

import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import kotlinx.coroutines.flow.Flow
import model.ArtistWithSongs
import result.Result2

/** Artists with their songs. */
interface ArtistRepository {
    /**
     * The result wraps a nullable value.
     */
    fun observeSongsByArtistName(artistName: String): Flow<Result2<ArtistWithSongs?>>

    suspend fun searchArtists(query: String): List<ArtistWithSongAndAlbumCount>
}
