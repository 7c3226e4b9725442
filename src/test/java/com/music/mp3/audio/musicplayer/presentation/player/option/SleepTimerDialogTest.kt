package com.music.mp3.audio.musicplayer.presentation.player.option

import androidx.lifecycle.ViewModelProvider
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import com.music.mp3.audio.musicplayer.presentation.startApp
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class SleepTimerDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `a preset starts the sleep timer and the remaining-time sheet ends it`() {
        val activity = startApp(tmp.newFolder("storage"))
        val player = ViewModelProvider(activity)[PlayerViewModel::class.java]
        val timer = SleepTimerDialog().apply { arguments = android.os.Bundle() }
        timer.show(activity.supportFragmentManager, "SleepTimerDialog")
        idleUntil { timer.view != null }

        timer.binding.tv15min.performClick()

        idleUntil { player.isTimerRunning.value }
        // The toast names the preset with its unit.
        val toast = ShadowToast.getLatestToast().view as android.view.ViewGroup
        assertEquals("Sleep timer set to 15 minutes", toast.children.filterIsInstance<TextView>().single().text.toString())
        val remaining = SleepTimerRemainingDialog()
        remaining.show(activity.supportFragmentManager, "SleepTimerRemainingDialog")
        idleUntil { remaining.view != null }
        remaining.binding.btnEnd.performClick()
        idleUntil { !player.isTimerRunning.value }
        assertFalse(player.isTimerRunning.value)
    }
}
