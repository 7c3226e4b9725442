/*
 * Opens LanguageFragment over the started app, taps the second language row and then Done, and
 * expects MainActivity to be started. The view model is fetched with the fragment as owner so the
 * selection state can be read.
 */
package com.music.mp3.audio.musicplayer.presentation.language

import androidx.lifecycle.ViewModelProvider
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.open
import com.music.mp3.audio.musicplayer.presentation.startApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class LanguageFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `a tapped language is chosen and Done restarts the app's activity`() {
        val activity = startApp(tmp.newFolder("storage"))
        val screen = activity.open(LanguageFragment())
        val viewModel = ViewModelProvider(screen)[LanguageViewModel::class.java]
        // At least two rows must be laid out, because row 1 is tapped.
        idleUntil { screen.binding.rcvLanguage.childCount > 1 }

        screen.binding.rcvLanguage.getChildAt(1).performClick()
        idleUntil { viewModel.uiState.value.languages[1].isSelected }
        screen.binding.btnDone.performClick()

        // peekNextStartedActivity only looks at the next started activity, while
        // nextStartedActivity below also removes it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
