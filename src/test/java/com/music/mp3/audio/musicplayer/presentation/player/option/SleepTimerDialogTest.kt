/*
 * Starts the app and, by reflection, swaps the sleep timer's private coroutine scope for one on
 * the main dispatcher. It then shows SleepTimerDialog and picks 15 minutes, and checks that
 * PlayerViewModel reports the timer running and the toast's text. Finally it ends the timer from
 * SleepTimerRemainingDialog. The scope is swapped before the preset is tapped, since the timer's
 * work runs in that scope.
 */
package com.music.mp3.audio.musicplayer.presentation.player.option

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.coroutine.AppCoroutineScopeProvider
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.player.SleepTimerImpl
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import com.music.mp3.audio.musicplayer.presentation.startApp
import android.widget.TextView
import androidx.core.view.children
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // The timer ticks on the main looper's paused clock: on its IO thread a tick could race the end.
        val sleepTimer = (activity.application as ShowCaseApplication).generatedComponent() as AppSingletonComponent
        // getDeclaredField throws NoSuchFieldException if SleepTimerImpl has no field by that
        // name. isAccessible lets set write to a private field.
        SleepTimerImpl::class.java.getDeclaredField("appCoroutineScope").apply { isAccessible = true }
            .set(sleepTimer.sleepTimerMusic.get(), object : AppCoroutineScopeProvider {
                // With a SupervisorJob, a failing child coroutine does not cancel the scope.
                override val coroutineContext = SupervisorJob() + Dispatchers.Main
            })
        // The activity-scoped PlayerViewModel, read for isTimerRunning.
        val player = ViewModelProvider(activity)[PlayerViewModel::class.java]
        // An empty Bundle gives the dialog non-null arguments.
        val timer = SleepTimerDialog().apply { arguments = android.os.Bundle() }
        timer.show(activity.supportFragmentManager, "SleepTimerDialog")
        idleUntil { timer.view != null }

        // performClick on the 15-minute preset starts the timer through the dialog.
        timer.binding.tv15min.performClick()

        awaitTrue { player.isTimerRunning.value }
        // The toast names the preset with its unit.
        val toast = ShadowToast.getLatestToast().view as android.view.ViewGroup
        // single() needs exactly one TextView among the toast view's direct children.
        assertEquals("Sleep timer set to 15 minutes", toast.children.filterIsInstance<TextView>().single().text.toString())
        val remaining = SleepTimerRemainingDialog()
        remaining.show(activity.supportFragmentManager, "SleepTimerRemainingDialog")
        // The remaining-time sheet's binding is read only after its view exists.
        idleUntil { remaining.view != null }
        remaining.binding.btnEnd.performClick()
        // No later tick starts it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(player.isTimerRunning.value)
    }
}
