/*
 * Drives PlaylistRepositoryImpl over the playlist data source and the test database. Three songs,
 * /a.mp3, /b.mp3 and /c.mp3, are inserted before each test so playlists can refer to them. The
 * tests walk one playlist through its whole life, check that a swap in one playlist leaves another
 * alone, and check that adding a song missing from the library fails. songsOf reads a playlist's
 * current titles in its stored order.
 */
package com.dortalor.global.data.repository

import android.app.Application
import com.dortalor.global.data.TestData
import com.dortalor.global.data.awaitFirst
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.song
import com.dortalor.global.domain.model.AppError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistRepositoryImplTest {
    private val data = TestData()
    private val playlists = PlaylistRepositoryImpl(
        PlayListDataSourceImpl(data.errorMapper, data.dispatchers, data.db.playListDao()), data.dispatchers)

    @Before
    fun seed() = runBlocking {
        // Playlist rows refer to songs by location, so the songs are put in the library first.
        data.db.songsDao().insertAllSongs(listOf(song("/a.mp3", "A"), song("/b.mp3", "B"), song("/c.mp3", "C")))
    }

    /**
     * The swap assertions depend on titles coming back in the playlist's stored order.
     */
    private fun songsOf(id: Long) = runBlocking {
        playlists.observeAllSongPlaylistsById(id).awaitFirst { true }.getOrNull()!!.map { it.title }
    }

    @Test
    fun createsRenamesFillsReordersAndDeletesAPlaylist() = runBlocking {
        val id = playlists.createPlaylist("Road", 10L).getOrNull()!!
        playlists.updatePlaylist(id, "Road trip", 10L)
        playlists.addManySongPlayList(id, listOf("/b.mp3", "/c.mp3"))
        playlists.addSongToPlaylist(id, "/a.mp3")
        // The result is A, B, C even though /a.mp3 was added last, so this listing is not in the
        // order the songs were added.
        assertEquals(listOf("A", "B", "C"), songsOf(id))
        assertEquals(true, playlists.existsSongInPlayList(id, "/b.mp3").getOrNull())

        playlists.swapLocation(id, "/a.mp3", "/c.mp3")
        // The positions of /a.mp3 and /c.mp3 are exchanged, and /b.mp3 stays in the middle.
        assertEquals(listOf("C", "B", "A"), songsOf(id))

        playlists.removeSongFromPlaylist(id, "/b.mp3")
        playlists.removeManySongFromPlaylist(id, listOf("/a.mp3"))
        assertEquals(listOf("C"), songsOf(id))
        val listed = playlists.observeAllPlaylists().awaitFirst { true }.getOrNull()!!.single()
        // One song is removed on its own and one in a batch, which leaves a count of 1 under the
        // new name.
        assertEquals("Road trip" to 1, listed.playlistName to listed.count)
        // The search matches part of the playlist name.
        assertEquals(listOf("Road trip"), playlists.searchPlaylists("trip").map { it.playlist.playlistName })

        playlists.deletePlaylist(listOf(id))
        // deletePlaylist takes a list of ids, and the read waits until the listing is empty.
        assertEquals(emptyList<Any>(), playlists.observeAllPlaylists().awaitFirst { it.getOrNull()?.isEmpty() == true }.getOrNull())
    }

    @Test
    fun swappingInOnePlaylistLeavesAnotherPlaylistWithTheSameSongsAsItWas() = runBlocking {
        val gym = playlists.createPlaylist("Gym", 0L).getOrNull()!!
        playlists.addManySongPlayList(gym, listOf("/a.mp3", "/c.mp3"))
        val road = playlists.createPlaylist("Road", 0L).getOrNull()!!
        playlists.addManySongPlayList(road, listOf("/a.mp3", "/b.mp3", "/c.mp3"))

        playlists.swapLocation(road, "/a.mp3", "/c.mp3")
        assertEquals(listOf("C", "B", "A"), songsOf(road))
        // Both playlists hold /a.mp3 and /c.mp3, so a swap that matched rows by location alone
        // would have reordered Gym too.
        assertEquals(listOf("A", "C"), songsOf(gym))
    }

    @Test
    fun addingASongThatIsNotInTheLibraryFailsAsADatabaseError() = runBlocking {
        val id = playlists.createPlaylist("Empty", 0L).getOrNull()!!
        val result = playlists.addSongToPlaylist(id, "/missing.mp3")
        // The failure comes back as a DatabaseException value rather than being thrown, and the
        // next line shows no row was left behind.
        assertTrue(result.errorOrNull() is AppError.LocalStorageException.DatabaseException)
        assertEquals(false, playlists.existsSongInPlayList(id, "/missing.mp3").getOrNull())
    }
}
