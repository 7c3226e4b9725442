/*
 * Read side for artists: a Result2 flow of one artist with its songs, looked up by name, and a
 * suspend search returning artists with counts.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.dortalor.global.data.database.entity.ref.ArtistWithSongEntity
import kotlinx.coroutines.flow.Flow
import result.Result2

interface ArtistLocalDataSource {
    fun observeSongsByArtistName(artistName: String): Flow<Result2<ArtistWithSongEntity?>>
    suspend fun searchArtists(query: String): List<ArtistWithSongAndAlbumCount>
}
