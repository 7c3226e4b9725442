/*
 * Seeds the test database with three songs through the songs DAO, then reads them through the song
 * repository from TestData. The tests cover lookups by folder, artist and location, the album and
 * artist counts, search, the favourite, recent, most-played and last-added lists, and saving
 * edited tags. The observe methods return flows of results, so each read uses awaitFirst,
 * sometimes waiting for a given size or value so that a write landing after the first emission is
 * still seen. JUnit makes a new instance for each test, so each test builds its own TestData
 * before seeding.
 */
package com.dortalor.global.data.repository

import android.app.Application
import com.dortalor.global.data.TestData
import com.dortalor.global.data.awaitFirst
import com.dortalor.global.data.song
import java.util.Date
import kotlinx.coroutines.runBlocking
import model.AlbumWithSongCount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManageSongRepositoryImplTest {
    private val data = TestData()
    private val songs = data.songs

    /**
     * Beta is inserted before Alpha, so the Alpha, Beta, Gamma result below shows that
     * observeAllSongs does not return rows in insertion order.
     */
    private fun seed() = runBlocking {
        data.db.songsDao().insertAllSongs(listOf(
            song("/m/Rock/b.mp3", "Beta", artist = "Bob", album = "Stones", folder = "Rock"),
            song("/m/Rock/a.mp3", "Alpha", artist = "Ann", album = "Stones", folder = "Rock", composer = "Mozart"),
            song("/m/Jazz/c.mp3", "Gamma", artist = "Ann", album = "Blue", folder = "Jazz"),
        ))
    }

    @Test
    fun readsTheLibraryBySongFolderAlbumArtistAndSearch() = runBlocking {
        seed()
        val all = songs.observeAllSongs().awaitFirst { it.getOrNull()?.size == 3 }.getOrNull()!!
        assertEquals(listOf("Alpha", "Beta", "Gamma"), all.map { it.title })
        assertEquals(listOf("Alpha", "Beta"), songs.observeAllSongByFolder("Rock").awaitFirst { true }.getOrNull()!!.map { it.title }.sorted())
        assertEquals(listOf("Alpha", "Gamma"), songs.observeAllSongByArtist("Ann").awaitFirst { true }.getOrNull()!!.map { it.title }.sorted())
        assertEquals(listOf(AlbumWithSongCount("Blue", 1), AlbumWithSongCount("Stones", 2)),
            songs.observeAllAlbumSongCounts().awaitFirst { true }.getOrNull()!!.sortedBy { it.name })
        // Ann has Alpha in Stones and Gamma in Blue, which gives two songs across two albums.
        val ann = songs.observeArtistSongCountAndAlbumCount().awaitFirst { true }.getOrNull()!!.single { it.name == "Ann" }
        assertEquals(2 to 2, ann.songCount to ann.albumCount)
        // 'moz' matches no title, only Alpha's composer Mozart, so the search reaches the composer
        // field and matches despite the lowercase m.
        assertEquals(listOf("Alpha"), songs.searchSongs("moz").map { it.title })
        assertEquals("Alpha", songs.observeSongByLocation("/m/Rock/a.mp3").awaitFirst { true }.getOrNull()!!.title)
    }

    @Test
    fun favouritesRecentMostPlayedAndLastAddedFillAndClear() = runBlocking {
        seed()
        // This song is stamped with the current time so it counts as newly added. Only it is
        // expected in the last-added list.
        data.db.songsDao().insertAllSongs(listOf(song("/m/new.mp3", "New", addedDate = System.currentTimeMillis().toString())))
        val alpha = songs.getSongsFromLocations(listOf("/m/Rock/a.mp3")).getOrNull()!!.single()
        // One update sets the favourite flag, the play count and the last-played time, which are
        // the three fields the next three lists read, so each of them should hold only Alpha.
        songs.updateSong(alpha.copy(isFavourite = true, playCount = 4, lastPlayed = Date()))

        assertEquals(listOf("Alpha"), songs.observeFavoriteSongs().awaitFirst { it.getOrNull()?.isNotEmpty() == true }.getOrNull()!!.map { it.title })
        assertEquals(listOf("Alpha"), songs.observeRecentSongs().awaitFirst { true }.getOrNull()!!.map { it.title })
        assertEquals(listOf("Alpha"), songs.observeMostPlayedSongs().awaitFirst { true }.getOrNull()!!.map { it.title })
        assertEquals(listOf("New"), songs.observeLastAddedSongs().awaitFirst { true }.getOrNull()!!.map { it.title })

        // Resetting those three fields through updateListSong empties all three lists again.
        songs.updateListSong(listOf(alpha.copy(isFavourite = false, playCount = 0, lastPlayed = null)))
        assertTrue(songs.observeFavoriteSongs().awaitFirst { it.getOrNull()?.isEmpty() == true }.isSuccess)
        assertEquals(emptyList<Any>(), songs.observeRecentSongs().awaitFirst { true }.getOrNull())
        assertEquals(emptyList<Any>(), songs.observeMostPlayedSongs().awaitFirst { true }.getOrNull())
    }

    @Test
    fun savesEditedTagsAndTheLyric() = runBlocking {
        seed()
        val beta = songs.getSongsFromLocations(listOf("/m/Rock/b.mp3")).getOrNull()!!.single()
        // Title, artist, year and lyric change in one update. The location is kept, so the same
        // row is rewritten.
        songs.updateSong(beta.copy(title = "Beta (live)", artist = "Bea", year = 1999, lyric = "la la"))

        // The read waits for the new title so that the assertion runs on the updated row.
        val saved = songs.observeSongByLocation("/m/Rock/b.mp3").awaitFirst { it.getOrNull()?.title == "Beta (live)" }.getOrNull()!!
        assertEquals(Triple("Bea", 1999, "la la"), Triple(saved.artist, saved.year, saved.lyric))
        // A second, one-shot read by location shows the lyric was stored, not only emitted by the
        // flow.
        assertEquals("la la", songs.getSongsFromLocations(listOf("/m/Rock/b.mp3")).getOrNull()!!.single().lyric)
    }
}
