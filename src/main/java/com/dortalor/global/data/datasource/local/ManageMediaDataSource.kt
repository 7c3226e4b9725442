/*
 * Contract for song storage. It offers suspend updates and deletes for single songs or lists, each
 * reporting through Result2, and a lookup by location. It also offers many Result2 flows that
 * observe songs, albums, and per-artist or per-album counts.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.domain.model.Album
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import kotlinx.coroutines.flow.Flow
import model.AlbumWithSongCount
import model.ArtistWithSongCount
import result.Result2

interface ManageMediaDataSource {

    suspend fun updateSong(song: SongEntity): Result2<Unit>
    /** Writes only the play count and last-played time of the song at this location. */
    suspend fun updatePlayed(song: SongEntity): Result2<Unit>
    suspend fun deleteSong(song: SongEntity): Result2<Unit>
    suspend fun updateListSong(songs: List<SongEntity>): Result2<Unit>
    suspend fun deleteListSong(songs: List<SongEntity>): Result2<Unit>
    /**
     * The songs found at these locations, in the table's order; locations with no row are skipped.
     */
    suspend fun getSongsFromLocations(locations: List<String>): Result2<List<SongEntity>>

    fun observeAllSongs(): Flow<Result2<List<SongEntity>>>
    fun observeAllSongFavorite(): Flow<Result2<List<SongEntity>>>
    fun observeAllSongByArtist(artist: String): Flow<Result2<List<SongEntity>>>
    fun observeAllSongByFolder(folder: String): Flow<Result2<List<SongEntity>>>
    /**
     * Albums come back here as domain Album objects, while the song flows stay as SongEntity.
     */
    fun observeAllAlbums(): Flow<Result2<List<Album>>>
    fun observeMostPlayed(): Flow<Result2<List<SongEntity>>>
    fun observeLastAdded(): Flow<Result2<List<SongEntity>>>
    fun observeRecentSongs(): Flow<Result2<List<SongEntity>>>
    fun observeArtistSongCounts(): Flow<Result2<List<ArtistWithSongCount>>>
    fun observeArtistSongCountAndAlbumCount(): Flow<Result2<List<ArtistWithSongAndAlbumCount>>>
    fun observeSongCountByArtist(): Flow<Result2<List<ArtistWithSongCount>>>
    fun observeSongCountByAlbum(): Flow<Result2<List<AlbumWithSongCount>>>
    fun observeFavoriteSongs(): Flow<Result2<List<SongEntity>>>
    /**
     * The nullable SongEntity lets the flow emit a value even when no row has this location.
     */
    fun observeSongByLocation(location: String): Flow<Result2<SongEntity?>>
    /**
     * Returns a plain list with no Result2, so this method has no error case of its own in its
     * return type.
     */
    suspend fun searchSongs(query: String): List<SongEntity>

}
