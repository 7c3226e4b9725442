/*
 * Adapts the local media data source to the ManageAllSongs contract, turning SongEntity rows into
 * Song models on reads and Song models into entities on writes. Observing methods map each
 * emission of the source Flow, keeping a Failure payload as it is and converting only successful
 * results. Most one-shot suspend reads and writes switch to the injected IO dispatcher before
 * calling the data source. Count and album queries pass straight through without conversion. No
 * state is held beyond the two injected dependencies.
 */
package com.dortalor.global.data.repository

import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.datasource.local.ManageMediaDataSource
import com.dortalor.global.data.mapper.toSongDomain
import com.dortalor.global.data.mapper.toSongEntity
import com.dortalor.global.domain.model.Song
import app.coroutine.AppCoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import repository.ManageAllSongs
import result.Failure
import result.Result2

class ManageSongRepositoryImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val mangeMediaDataSource: ManageMediaDataSource
) : ManageAllSongs {

    override fun observeRecentSongs(): Flow<Result2<List<Song>>> {
        return mangeMediaDataSource.observeRecentSongs().map {
            // A failure is passed on unchanged; a success is mapped to domain songs
            val value = it.value
            // Result2 is rebuilt with either the original Failure object or the converted list, so
            // a source emission holding a Failure comes out as a Result2<List<Song>> holding that
            // same Failure.
            Result2<List<Song>>(if (value !is Failure) (value as List<SongEntity>).map { entity -> entity.toSongDomain() } else value)
        }
    }

    /**
     * Not part of ManageAllSongs, so it is reachable only through this concrete type; the source
     * result is returned unconverted.
     */
    fun observeArtistSongCounts() = mangeMediaDataSource.observeArtistSongCounts()

    override fun observeArtistSongCountAndAlbumCount() = mangeMediaDataSource.observeArtistSongCountAndAlbumCount()

    /**
     * withContext moves the data source call and the entity-to-domain mapping onto the IO
     * dispatcher and returns to the caller's context with the result.
     */
    override suspend fun getSongsFromLocations(locations: List<String>): Result2<List<Song>> = withContext(
        appCoroutineDispatchers.io) {
        val value = mangeMediaDataSource.getSongsFromLocations(locations).value
        return@withContext Result2<List<Song>>(if (value !is Failure) (value as List<SongEntity>).map { it.toSongDomain() } else value)
    }

    override fun observeAllAlbumSongCounts() = mangeMediaDataSource.observeSongCountByAlbum()

    /**
     * The payload is declared nullable to fit the interface, but a successful result always
     * carries the mapped list built here.
     */
    override fun observeAllSongByArtist(artist: String): Flow<Result2<List<Song>?>> = mangeMediaDataSource.observeAllSongByArtist(
        artist).map { songEntities ->
        val value = songEntities.value
        Result2<List<Song>?>(if (value !is Failure) (value as List<SongEntity>).map { it.toSongDomain() } else value)
    }

    override fun observeAllAlbums() = mangeMediaDataSource.observeAllAlbums()

    /**
     * The data source returns entities directly, with no Result2 wrapper, and this call runs in
     * the caller's coroutine context without a dispatcher switch.
     */
    override suspend fun searchSongs(query: String): List<Song> =   mangeMediaDataSource.searchSongs(query).map { it.toSongDomain() }

    override fun observeSongByLocation(location: String): Flow<Result2<Song?>> {
        return mangeMediaDataSource.observeSongByLocation(location).map {
            // A missing song falls back to the empty song
            val value = it.value
            // A successful result therefore never carries null, even though the declared type
            // allows it; observers see Song.EMPTY when no entity matches the location.
            Result2<Song?>(if (value !is Failure) ((value as SongEntity?)?.toSongDomain() ?: Song.EMPTY) else value)
        }
    }
    override fun observeAllSongs(): Flow<Result2<List<Song>?>> = mangeMediaDataSource.observeAllSongs().map { result ->
        val value = result.value
        Result2<List<Song>?>(if (value !is Failure) (value as List<SongEntity>).map { entity ->
            entity.toSongDomain()
        } else value)
    }

    /**
     * The returned value is whatever the data source update returns, taken from the withContext
     * block.
     */
    override suspend fun updateSong(song: Song) = withContext(appCoroutineDispatchers.io) { mangeMediaDataSource.updateSong(song.toSongEntity()) }

    /**
     * It runs on the caller's dispatcher, unlike updateSong, so the caller decides which thread
     * does the write.
     */
    override suspend fun updatePlayed(song: Song) = mangeMediaDataSource.updatePlayed(song.toSongEntity())

    /**
     * The whole list is converted before one batch call, so an exception while converting any song
     * means no data source update is made.
     */
    override suspend fun updateListSong(songs: List<Song>) = withContext(appCoroutineDispatchers.io) {
        mangeMediaDataSource.updateListSong(
            songs.map { it.toSongEntity() })
    }

    /**
     * The song is converted to an entity first, so the data source decides which row matches it.
     */
    override suspend fun deleteSong(song: Song) = withContext(appCoroutineDispatchers.io) { mangeMediaDataSource.deleteSong(song.toSongEntity()) }

    override suspend fun deleteListSong(songs: List<Song>) = withContext(appCoroutineDispatchers.io) {
        mangeMediaDataSource.deleteListSong(
            songs.map { it.toSongEntity() })
    }

    /**
     * Same Failure passthrough and list conversion as the other observers, applied to songs
     * filtered by the given folder string.
     */
    override fun observeAllSongByFolder(folder: String): Flow<Result2<List<Song>?>> = mangeMediaDataSource
        .observeAllSongByFolder(folder)
        .map { songEntities ->
            val value = songEntities.value
            Result2<List<Song>?>(if (value !is Failure) (value as List<SongEntity>).map { it.toSongDomain() } else value)
        }

    override fun observeFavoriteSongs(): Flow<Result2<List<Song>?>> = mangeMediaDataSource.observeFavoriteSongs().map {
            result ->
        val value = result.value
        Result2<List<Song>?>(if (value !is Failure) (value as List<SongEntity>).map { entity ->
            entity.toSongDomain()
        } else value)
    }
    /**
     * Return types are inferred from the map lambda, giving Flow<Result2<List<Song>>> with a
     * non-null list.
     */
    override fun observeLastAddedSongs() = mangeMediaDataSource.observeLastAdded().map {
            result ->
        val value = result.value
        Result2<List<Song>>(if (value !is Failure) (value as List<SongEntity>).map { entity ->
            entity.toSongDomain()
        } else value)
    }
    override fun observeMostPlayedSongs() = mangeMediaDataSource.observeMostPlayed().map {
            result ->
        val value = result.value
        Result2<List<Song>>(if (value !is Failure) (value as List<SongEntity>).map { entity ->
            entity.toSongDomain()
        } else value)
    }
    /**
     * Not an override of ManageAllSongs; it maps the source's favorite emissions in the same way
     * as observeFavoriteSongs but with a non-null list type.
     */
    fun  observeAllSongFavorite() = mangeMediaDataSource.observeAllSongFavorite() .map { result ->
        val value = result.value
        Result2<List<Song>>(if (value !is Failure) (value as List<SongEntity>).map { entity ->
            entity.toSongDomain()
        } else value)
    }
}
