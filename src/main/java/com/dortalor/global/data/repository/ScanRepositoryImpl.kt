/*
 * Scans device storage for songs through the extractor and stores the resulting songs, albums,
 * artists, lyricists and genres through the DAOs. Both scan methods launch their work on the
 * injected application scope and return without waiting for it. Per-file progress goes to the
 * listener lambda, and start and completion are reported only when that listener is also a
 * ScanCallback. firstScanAllFolder inserts everything it finds, while scanAndRemoveIfNeed compares
 * the scan with the stored rows and inserts or deletes only the differences.
 */
package com.dortalor.global.data.repository

import android.util.Log
import com.dortalor.global.data.database.dao.AlbumDao
import com.dortalor.global.data.database.dao.ArtistDao
import com.dortalor.global.data.database.dao.GenreDao
import com.dortalor.global.data.database.dao.LyricistDao
import com.dortalor.global.data.database.dao.SongDao
import com.dortalor.global.data.database.entity.ArtistEntity
import com.dortalor.global.data.database.entity.GenreEntity
import com.dortalor.global.data.database.entity.LyricistEntity
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.dortalor.global.data.medialocal.MediaLocalExtractor
import com.dortalor.global.data.medialocal.getAuthorizedListMineTypes
import repository.ScanCallback
import repository.ScanFolderRepository
import repository.ScanSummary
import result.Failure
import result.Result2
import app.coroutine.AppCoroutineScopeProvider
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ScanRepositoryImpl @Inject constructor(
    private val scanDataSource: MediaLocalExtractor,
    private val artistDao: ArtistDao,
    private val songDao: SongDao,
    private val albumDao: AlbumDao,
    private val lyricistDao: LyricistDao,
    private val genreDao: GenreDao,
    private val localPreferencesStore: LocalPreferencesStore,
    private val coroutineScope: AppCoroutineScopeProvider
) : ScanFolderRepository {
    /**
     * Fire-and-forget: the caller gets no signal when the deletions finish, and the five tables
     * are cleared one after another in this order.
     */
    fun clearAllData() {
        coroutineScope.launch {
            artistDao.deleteAllArtists()
            songDao.deleteAllSongs()
            albumDao.deleteAllAlbums()
            lyricistDao.cleanLyricistTable()
            genreDao.cleanGenreTable()
        }
    }

    /**
     * Although this is suspend, it only launches a coroutine and returns at once, so the scan's
     * end is seen only through ScanCallback.onCompleted.
     */
    override suspend fun firstScanAllFolder(statusListener: ((Int, Int, String, List<String>) -> Unit)?) {
        coroutineScope.launch {
            (statusListener as? ScanCallback)?.onStarted()
            // Size, duration, mime types and excluded folders use the extractor's defaults
            val (listSong, listAlbum) = try {
                scanDataSource.extractAllSongStorage { progress, max, currentName, listSongLocation ->
                    Log.d("ScanImplementation", "scanAllFolder: $progress/$max")
                    statusListener?.invoke(progress, max, currentName, listSongLocation)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the scope stops the coroutine
                // instead of being reported to the listener as a scan failure.
                if (e is kotlinx.coroutines.CancellationException) throw e
                (statusListener as? ScanCallback)?.onCompleted(Result2(Failure(e)))
                return@launch
            }
            // One entity is made per song and repeats are not removed here; three songs by one
            // artist give three ArtistEntity values, and the DAO insert decides how repeats are
            // stored.
            val listArtist = listSong.map { ArtistEntity(it.artist) }
            val listLyricist = listSong.map { LyricistEntity(it.lyricist) }
            val listGenre = listSong.map { GenreEntity(it.genre) }

            // The five inserts run concurrently. If any of them throws, awaitAll fails the
            // launched coroutine and onCompleted is never reached.
            listOf(
                async { artistDao.insertAllArtists(listArtist) },
                async { lyricistDao.insertAllLyricists(listLyricist) },
                async { genreDao.insertAllGenres(listGenre) },
                async { albumDao.insertAllAlbums(listAlbum) },
                async { songDao.insertAllSongs(listSong) }
            ).awaitAll()
            (statusListener as? ScanCallback)?.onCompleted(Result2(ScanSummary(listSong.size, listSong.size, 0)))
        }
    }

    /**
     * The extractor emits removed song locations here, which the listener receives unchanged
     * through its fourth argument.
     */
    override fun scanAndRemoveIfNeed(statusListener: ((Int, Int, String, List<String>) -> Unit)?) {
        coroutineScope.launch {
            (statusListener as? ScanCallback)?.onStarted()
            // The three stored-data reads start together and overlap with reading preferences and
            // with the scan itself.
            val oldListSongsDeferred = async { songDao.getSongs() }
            val newListArtistDeferred = async { artistDao.getArtists() }
            val newListAlbumDeferred = async { albumDao.getAlbum() }
            val oldListSongs = oldListSongsDeferred.await()
            // Only the first emitted value is used. A null scanOption makes every setting below
            // fall back to its default.
            val localPreferences = localPreferencesStore.localePreferences.map { it.scanOption }.first()
            val sizeQuery = localPreferences?.sizeQuery ?: 50
            val durationQuery = localPreferences?.durationQuery ?: 30
            val authorizedListList = localPreferences?.authorizedListList ?: getAuthorizedListMineTypes()
            val excludedFoldersList = localPreferences?.excludedFoldersList ?: emptyList()
            val listUpdateCompletedDeferred: MutableList<Deferred<Unit>> = mutableListOf()
            val (listSong, listAlbum) = try {
                scanDataSource.extractAllSongStorage(sizeQuery.toLong(), durationQuery.toLong(), authorizedListList, excludedFoldersList) { progress, max, currentName, listSongRemoved ->
                    statusListener?.invoke(progress, max, currentName, listSongRemoved)
                }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                (statusListener as? ScanCallback)?.onCompleted(Result2(Failure(e)))
                return@launch
            }
            // An empty scan sends a (0, 0, "", empty) progress call and then continues. In that
            // case newSongPaths is empty, so every stored song, artist and album ends up in the
            // delete lists.
            if (listSong.isEmpty())
                statusListener?.invoke(0, 0, "", emptyList())
            val listArtist = listSong.map { ArtistEntity(it.artist) }
            val listLyricist = listSong.map { LyricistEntity(it.lyricist) }
            val listGenre = listSong.map { GenreEntity(it.genre) }

            val newListArtist = newListArtistDeferred.await()
            val oldSongPaths = oldListSongs.map { it.location }
            val newSongPaths = listSong.map { it.location }
            // Songs are matched only by location, each check being a linear list search. With
            // stored paths {a, b} and scanned {b, c}, c is added and a deleted, while b is left
            // untouched even if its tags changed.
            val songsToAdd = listSong.filter { it.location !in oldSongPaths }
            val songsToDelete = oldListSongs.filter { it.location !in newSongPaths }

            // newListArtist holds the stored artists. Because listArtist keeps one entry per song,
            // artistsToAdd can contain the same new name more than once.
            val oldNameArtist = newListArtist.map { it.name }
            val newNameArtist = listArtist.map { it.name }
            val artistsToAdd = listArtist.filter { it.name !in oldNameArtist }
            val artistsToDelete = newListArtist.filter { it.name !in newNameArtist }

            val newListAlbum = newListAlbumDeferred.await()
            // Albums are compared by name, the same way as artists.
            val oldNameAlbums = newListAlbum.map { it.name }
            val newNameAlbums = listAlbum.map { it.name }
            val albumsToAdd = listAlbum.filter { it.name !in oldNameAlbums }
            val albumsToDelete = newListAlbum.filter { it.name !in newNameAlbums }

            // Only non-empty batches are scheduled, so an unchanged library issues no song, artist
            // or album writes.
            if (songsToAdd.isNotEmpty()) listUpdateCompletedDeferred.add(async { songDao.insertAllSongs(songsToAdd) })
            if (songsToDelete.isNotEmpty()) listUpdateCompletedDeferred.add(async { songDao.deleteSong(songsToDelete) })
            if (artistsToAdd.isNotEmpty()) listUpdateCompletedDeferred.add(async { artistDao.insertAllArtists(artistsToAdd) })
            if (artistsToDelete.isNotEmpty()) listUpdateCompletedDeferred.add(async { artistDao.deleteArtist(artistsToDelete) })
            if (albumsToAdd.isNotEmpty()) listUpdateCompletedDeferred.add(async { albumDao.insertAllAlbums(albumsToAdd) })
            if (albumsToDelete.isNotEmpty()) listUpdateCompletedDeferred.add(async { albumDao.deleteAlbum(albumsToDelete) })
            // Lyricists and genres are not compared with stored rows: the full per-song lists are
            // inserted on every scan and nothing is deleted from those tables.
            listUpdateCompletedDeferred.addAll(
                listOf(
                    async { lyricistDao.insertAllLyricists(listLyricist) },
                    async { genreDao.insertAllGenres(listGenre) }
                )
            )
            listUpdateCompletedDeferred.awaitAll()
            // The total is derived from the counts: 10 stored songs, 3 added and 2 deleted give a
            // reported total of 11.
            listUpdateCompletedDeferred.clear()
            (statusListener as? ScanCallback)?.onCompleted(
                Result2(ScanSummary(oldListSongs.size + songsToAdd.size - songsToDelete.size, songsToAdd.size, songsToDelete.size))
            )
        }
    }
}
