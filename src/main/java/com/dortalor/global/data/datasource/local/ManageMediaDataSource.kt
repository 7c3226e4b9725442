package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.entity.SongEntity
import kotlinx.coroutines.flow.Flow
import result.Result2

interface ManageMediaDataSource {

    /**
     * Write operations report their outcome through Result2.
     */
    suspend fun updateSong(song: SongEntity): Result2<Unit>
    suspend fun deleteSong(song: SongEntity): Result2<Unit>
    suspend fun updateListSong(songs: List<SongEntity>): Result2<Unit>
    suspend fun deleteListSong(songs: List<SongEntity>): Result2<Unit>
    /**
     * Result2<Unit> reports only success or failure, not the songs found.
     */
    suspend fun getSongsFromLocations(locations: List<String>): Result2<Unit>

    fun observeAllSongs(): Flow<Any>
    fun observeAllSongFavorite(): Flow<Any>
    fun observeAllSongByArtist(artist: String): Flow<Any>
    fun observeAllSongByFolder(folder: String): Flow<Any>
    fun observeAllAlbums(): Flow<Any>
    fun observeMostPlayed(): Flow<Any>
    fun observeLastAdded(): Flow<Any>
    fun observeRecentSongs(): Flow<Any>
    fun observeArtistSongCounts(): Flow<Any>
    fun observeArtistSongCountAndAlbumCount(): Flow<Any>
    fun observeSongCountByArtist(): Flow<Any>
    fun observeSongCountByAlbum(): Flow<Any>
    fun observeFavoriteSongs(): Flow<Any>
    fun observeSongByLocation(location: String): Flow<Any>
    /**
     * Only search returns plain entities; every observe method emits untyped values.
     */
    suspend fun searchSongs(query: String): List<SongEntity>

}
