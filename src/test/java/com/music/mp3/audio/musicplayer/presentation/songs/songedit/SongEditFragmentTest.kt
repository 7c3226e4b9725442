/*
 * Edits a song's title in the full app. One song is inserted into the app's database, and the edit
 * screen opens with a matching Song in its arguments. The title field is changed and Done is
 * tapped. The test then waits until the stored title changes and checks that the album is kept.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songedit

import androidx.core.os.bundleOf
import com.dortalor.global.data.database.MusicPlayerAppDatabase
import com.dortalor.global.data.song
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.open
import com.music.mp3.audio.musicplayer.presentation.startApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class SongEditFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `an edited title is saved to the library when Done is tapped`() {
        val activity = startApp(tmp.newFolder("storage"))
        // The database comes from the app's singleton component, the same one the edit screen
        // saves through.
        val component = (RuntimeEnvironment.getApplication() as ShowCaseApplication).generatedComponent() as AppSingletonComponent
        val songs = (component.musicPlayerAppDatabaseProvider.get() as MusicPlayerAppDatabase).songsDao()
        runBlocking { songs.insertAllSongs(listOf(song("/m/a.mp3", "Harbour", artist = "The Tide", album = "Coastline"))) }
        // This song has the same location, title, album and artist as the inserted row and is
        // passed under the key the screen reads.
        val original = Song(location = "/m/a.mp3", title = "Harbour", album = "Coastline", artist = "The Tide", genre = "Pop")
        val screen = activity.open(SongEditFragment().apply { arguments = bundleOf("SONG_TO_SONG_DETAIL" to original) })
        // Waits until the form shows the argument's title before editing it.
        idleUntil { screen.binding.edtSongName.text.toString() == "Harbour" }

        screen.binding.edtSongName.setText("Harbour Lights")
        screen.binding.btnDone.performClick()

        idleUntil { runBlocking { songs.getSongs() }.single().title == "Harbour Lights" }
        // Only the title was changed, so the album must still be Coastline.
        assertEquals("Coastline", runBlocking { songs.getSongs() }.single().album)
    }
}
