package repository

import com.dortalor.global.domain.model.Album
import kotlinx.coroutines.flow.Flow
import model.AlbumWithSongs
import result.Result2

/** Albums with their songs, by name or by artist. */
interface AlbumRepository {
    fun observeAlbumByArtistName(artistName: String): Flow<Result2<List<AlbumWithSongs>>>

    fun observeAlbumByName(albumName: String): Flow<Result2<AlbumWithSongs>>

    suspend fun searchAlbums(query: String): List<Album>
}
