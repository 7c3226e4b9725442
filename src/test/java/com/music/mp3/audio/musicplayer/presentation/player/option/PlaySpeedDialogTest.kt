/*
 * Shows PlaySpeedDialog over the started app and checks that the stored playback speed is 100
 * before any choice. It then taps the 1.5X preset and checks the text of the latest toast.
 */
package com.music.mp3.audio.musicplayer.presentation.player.option

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.startApp
import com.music.mp3.audio.musicplayer.presentation.tap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class PlaySpeedDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `a speed preset is confirmed with the speed chosen`() {
        val activity = startApp(tmp.newFolder("storage"))
        val sheet = PlaySpeedDialog()
        sheet.show(activity.supportFragmentManager, "PlaySpeedDialog")
        // The binding is read only after the sheet's view exists.
        idleUntil { sheet.view != null }
        // Before a speed is chosen, the stored speed that the sheet shows is normal (1.0X).
        val store = ((activity.application as ShowCaseApplication).generatedComponent() as AppSingletonComponent).localPreferencesStore()
        // first() blocks the test thread until the preferences flow gives its first value.
        assertEquals(100, runBlocking { store.localePreferences.first() }.playbackParams.playbackSpeed)

        tap(sheet.binding.btn15x)

        // The wait ends at the first toast shown after the tap.
        idleUntil { ShadowToast.getLatestToast() != null }
        // The toast uses a custom view. single() needs exactly one TextView among its direct
        // children.
        val toast = ShadowToast.getLatestToast().view as ViewGroup
        assertEquals("Playback speed set to 1.5X", toast.children.filterIsInstance<TextView>().single().text.toString())
    }
}
