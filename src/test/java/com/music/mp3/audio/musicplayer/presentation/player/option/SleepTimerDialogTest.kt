package com.music.mp3.audio.musicplayer.presentation.player.option

import androidx.lifecycle.ViewModelProvider
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import com.music.mp3.audio.musicplayer.presentation.startApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
        val remaining = SleepTimerRemainingDialog()
        remaining.show(activity.supportFragmentManager, "SleepTimerRemainingDialog")
        idleUntil { remaining.view != null }
        remaining.binding.btnEnd.performClick()
        idleUntil { !player.isTimerRunning.value }
        assertFalse(player.isTimerRunning.value)
    }
}
