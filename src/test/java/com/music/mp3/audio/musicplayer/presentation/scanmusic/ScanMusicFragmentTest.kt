/*
 * Runs the scan screen inside the full app under Robolectric. One mp3 is written under a temporary
 * storage folder and the scan button is tapped. The test waits for the done views, then reads the
 * library straight from the app's database.
 */
package com.music.mp3.audio.musicplayer.presentation.scanmusic

import android.view.View
import com.dortalor.global.data.database.MusicPlayerAppDatabase
import com.dortalor.global.data.mp3
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.open
import com.music.mp3.audio.musicplayer.presentation.startApp
import java.io.File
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
class ScanMusicFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `a scan started from the screen fills the library and ends on the done state`() {
        val storage = tmp.newFolder("storage")
        mp3(File(storage, "Music"), "a.mp3", "Harbour", "The Tide", "Coastline", size = 200_000)
        // startApp points the app at the temporary folder, and open shows the fragment in the
        // started activity.
        val screen = startApp(storage).open(ScanMusicFragment())

        screen.binding.btnScan.performClick()

        // idleUntil pumps work until the done text shows; the done button must then be visible as
        // well.
        idleUntil { screen.binding.tvDone.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.binding.btnDone.visibility)
        // The database is taken from the app's singleton component, so the check reads the same
        // instance the scan wrote into.
        val component = (RuntimeEnvironment.getApplication() as ShowCaseApplication).generatedComponent() as AppSingletonComponent
        val songs = (component.musicPlayerAppDatabaseProvider.get() as MusicPlayerAppDatabase).songsDao()
        assertEquals(listOf("Harbour"), runBlocking { songs.getSongs() }.map { it.title })
    }
}
