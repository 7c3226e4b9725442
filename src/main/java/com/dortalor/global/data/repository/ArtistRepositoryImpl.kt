/*
 * Serves artist data from the local data source as the artist repository. Observed records are
 * mapped to artist-with-songs models, and search results pass through unchanged.
 */
package com.dortalor.global.data.repository

import com.dortalor.global.data.datasource.local.ArtistLocalDataSource
import com.dortalor.global.data.mapper.toArtistWithSongs
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import repository.ArtistRepository

class ArtistRepositoryImpl @Inject constructor(
    private val artistLocalDataSource: ArtistLocalDataSource
) : ArtistRepository {

    /**
     * A null record stays null in this mapping rather than being replaced with an empty default.
     */
    override fun observeSongsByArtistName(artistName: String) =
        artistLocalDataSource.observeSongsByArtistName(artistName).map { result ->
            result.map { it?.toArtistWithSongs() }
        }

    override suspend fun searchArtists(query: String): List<ArtistWithSongAndAlbumCount> {
        return artistLocalDataSource.searchArtists(query)
    }
}
