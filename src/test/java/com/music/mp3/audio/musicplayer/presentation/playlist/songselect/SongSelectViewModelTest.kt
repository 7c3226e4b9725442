/*
 * Checks the song picker that adds songs to a custom playlist. It should offer only library songs
 * not already in the playlist, add the ticked ones, and let the recently-added option tick songs
 * scanned in the last week. Each test gets its view model from viewModel(), which seeds a
 * three-song library and a playlist that already holds C. Each test then waits with idleUntil for
 * the asynchronous state to settle before acting.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.songselect

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.dortalor.global.data.TestData
import com.dortalor.global.data.awaitFirst
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.repository.PlaylistRepositoryImpl
import com.dortalor.global.data.song
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SongSelectViewModelTest {
    private val data = TestData()
    private val playlists = PlaylistRepositoryImpl(
        PlayListDataSourceImpl(data.errorMapper, data.dispatchers, data.db.playListDao()), data.dispatchers)
    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000, used to back-date each song's
     * addedDate.
     */
    private val day = 24 * 3600 * 1000L

    /**
     * Returns the view model together with the playlist id. Songs are dated 1, 30 and 2 days ago,
     * so only A and C fall inside a week. C is put into the playlist, which leaves A and B on
     * offer.
     */
    private fun viewModel(): Pair<SongSelectViewModel, Long> {
        val id = runBlocking {
            data.db.songsDao().insertAllSongs(listOf(
                song("/a.mp3", "A", addedDate = (System.currentTimeMillis() - day).toString()),
                song("/b.mp3", "B", addedDate = (System.currentTimeMillis() - 30 * day).toString()),
                song("/c.mp3", "C", addedDate = (System.currentTimeMillis() - 2 * day).toString())))
            // getOrNull()!! makes the test fail at once if the playlist could not be created.
            val id = playlists.createPlaylist("Road", 1L).getOrNull()!!
            playlists.addManySongPlayList(id, listOf("/c.mp3"))
            id
        }
        // The view model reads the playlist id and its type from these SavedStateHandle keys.
        val handle = SavedStateHandle(mapOf(
            "PLAYLIST_ID_FROM_PLAYLIST_TO_SONG_SELECT" to id, "PLAYLIST_TO_SONG_SELECT" to PlaylistType.CUSTOM_PLAYLIST))
        return SongSelectViewModel(data.songs, playlists, handle) to id
    }

    @Test
    fun addsTheTickedSongsToThePlaylistAndOffersOnlySongsNotInIt() {
        val (viewModel, id) = viewModel()
        // The titles are sorted because the test only cares which songs are offered, not their
        // order.
        idleUntil { viewModel.uiState.value.songs.map { it.title }.sorted() == listOf("A", "B") }

        viewModel.selectSong(viewModel.uiState.value.songs.first { it.title == "B" })
        viewModel.addManySongPlayList()

        // Once B is added it joins C in the playlist, so only A is still offered.
        idleUntil { viewModel.uiState.value.songs.map { it.title } == listOf("A") }
        // awaitFirst waits for the playlist flow to report two songs, since the add happens
        // asynchronously.
        val inPlaylist = runBlocking { playlists.observeAllSongPlaylistsById(id).awaitFirst { it.getOrNull()?.size == 2 } }
        assertEquals(listOf("B", "C"), inPlaylist.getOrNull()!!.map { it.title }.sorted())
    }

    @Test
    fun recentlyAddedPicksTheSongsScannedInTheLastWeek() {
        val (viewModel, _) = viewModel()
        idleUntil { viewModel.uiState.value.songs.size == 2 }

        viewModel.selectPlaylistOption(PlaylistSelectOption.RECENTLY_ADDED)

        idleUntil { viewModel.uiState.value.selectedOption == PlaylistSelectOption.RECENTLY_ADDED }
        // Of the offered songs, only A is within the week. B at 30 days is too old, and C, though
        // 2 days old, is already in the playlist.
        assertEquals(listOf("A"), viewModel.uiState.value.selectedSongs.map { it.title })
    }
}
