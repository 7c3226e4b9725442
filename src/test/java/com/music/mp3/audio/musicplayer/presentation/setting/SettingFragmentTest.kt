/*
 * Opens the settings screen in the full app and checks that the language and version labels are
 * filled. It then checks that tapping the pause-on-unplug switch flips both the view model state
 * and the switch.
 */
package com.music.mp3.audio.musicplayer.presentation.setting

import androidx.lifecycle.ViewModelProvider
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.open
import com.music.mp3.audio.musicplayer.presentation.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class SettingFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `settings show the language and version, and a tap on pause-on-unplug is stored`() {
        val screen = startApp(tmp.newFolder("storage")).open(SettingFragment())
        // ViewModelProvider on the fragment returns the instance the screen already uses, so the
        // test reads the state that the switch drives.
        val viewModel = ViewModelProvider(screen)[SettingViewModel::class.java]
        idleUntil { screen.binding.tvLanguage.text.isNotEmpty() }
        assertEquals("1.0.0", screen.binding.tvVersion.text.toString())
        // The starting value is read rather than assumed, so the test holds whatever default the
        // store gives.
        val before = screen.binding.switchPauseOnDetach.isChecked

        screen.binding.switchPauseOnDetach.performClick()

        idleUntil { viewModel.settingUiState.value.pauseToDetach != before }
        assertTrue(screen.binding.switchPauseOnDetach.isChecked != before)
    }
}
