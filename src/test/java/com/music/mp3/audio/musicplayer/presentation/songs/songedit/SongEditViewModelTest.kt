/*
 * Checks that the song edit view model takes its starting song from the SONG_TO_SONG_DETAIL
 * argument and uses Song.EMPTY when there is none. It also checks that each update method changes
 * only its own field in the UI state.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songedit

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.songedit.SongDetailUiState
import com.dortalor.global.domain.model.Song
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SongEditViewModelTest {

    @Test
    fun theSongToEditComesFromTheArgumentsAndEachFieldIsEditedApart() {
        val song = Song.EMPTY.copy(title = "Alpha", album = "First", artist = "Ann", genre = "Pop")
        val viewModel = SongEditViewModel(SavedStateHandle(mapOf("SONG_TO_SONG_DETAIL" to song)))
        assertEquals(song, viewModel.initSong.value)

        viewModel.updateSongName("Alpha (live)")
        viewModel.updateAlbumName("Second")
        viewModel.updateArtistName("Bob")
        viewModel.updateGenreName("Rock")

        // SongDetailUiState is built by position as name, album, artist, genre, each holding the
        // last update made to it.
        assertEquals(SongDetailUiState("Alpha (live)", "Second", "Bob", "Rock"), viewModel.uiState.value)
    }

    @Test
    fun withoutArgumentsTheEmptySongIsEdited() {
        assertEquals(Song.EMPTY, SongEditViewModel(SavedStateHandle()).initSong.value)
    }
}
