package com.dortalor.global.data.datasource.local

import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import kotlinx.coroutines.flow.Flow

interface ArtistLocalDataSource {
    fun observeSongsByArtistName(artistName: String): Flow<Any>
    /**
     * Each result carries that artist's song and album counts.
     */
    suspend fun searchArtists(query: String): List<ArtistWithSongAndAlbumCount>
}
