/*
 * Opens the equalizer the way a user does: the app starts against a temporary media store, one
 * song is queued, the playback bar opens the player and its equalizer button opens the screen. One
 * test selects preset tabs and drags a band, checking the stored preferences, the stored custom
 * preset and the platform Equalizer's band levels, read by reflection from the screen's
 * controller. Another starts the music service and checks that a chosen preset's levels survive
 * it. A third taps with a finger on a phone-sized portrait configuration and checks that the
 * screen's toolbar sits above the player sheet.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer

import android.Manifest
import android.media.audiofx.Equalizer
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.media3.session.MediaSessionService
import com.dortalor.global.domain.model.Preset
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.finger
import com.music.mp3.audio.musicplayer.presentation.fragments
import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment
import com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment
import com.music.mp3.audio.musicplayer.presentation.windowRect
import com.music.mp3.audio.musicplayer.service.MusicPlayerService
import host.mediastore.AudioMediaStoreProvider
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.playback.PlayQueueManager

/** The equalizer screen, opened from the player in the running app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class EqualizerFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `a preset tab and a moved band reach the stored settings and the audio effect`() {
        val screen = openEqualizer()
        val component = app.generatedComponent() as AppSingletonComponent
        val store = component.localPreferencesStore()

        // The Rock tab is stored as the selected preset and its levels go to the audio effect.
        screen.binding.tlEqualizer.getTabAt(10)!!.select()
        waitFor { runBlocking { store.localePreferences.first() }.presetSelected == Preset.ROCK.name && levels(screen) == Preset.ROCK.bandLevel }

        // Dragging the 60Hz band to the top saves the custom preset with that band at +15 dB.
        val bar = screen.binding.equalizerDetail.item60hz.binding.verticalSeekBar
        val now = SystemClock.uptimeMillis()
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 0f, 0))
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 0f, 0))
        // The expected custom levels are Rock's five with only the first replaced by 1500;
        // Equalizer band levels are in millibels.
        val custom = listOf(1500) + Preset.ROCK.bandLevel.drop(1)
        val presets = AppSingletonComponent.presetRepository(component)
        waitFor {
            // Three things must agree: the effect's bands, the CUSTOM preset row (read on
            // Dispatchers.IO, off the main thread) and the stored selection.
            levels(screen) == custom && runBlocking(Dispatchers.IO) { presets.getPresetByName(Preset.CUSTOM.name) }?.bandLevel == custom &&
                runBlocking { store.localePreferences.first() }.presetSelected == Preset.CUSTOM.name
        }
        // After the custom save, the tab strip's selection is expected at position 0.
        assertEquals(0, screen.binding.tlEqualizer.selectedTabPosition)
    }

    @Test
    fun `a built-in preset chosen while the music service runs keeps its levels`() {
        val screen = openEqualizer()
        // Creating the service runs its onCreate within this test; the service is neither bound
        // nor started.
        Robolectric.buildService(MusicPlayerService::class.java).create()
        val store = (app.generatedComponent() as AppSingletonComponent).localPreferencesStore()
        screen.binding.tlEqualizer.getTabAt(8)!!.select()
        waitFor { runBlocking { store.localePreferences.first() }.presetSelected == Preset.JAZZ.name }
        // The service applies the stored preset in turn; its levels must stay those of the tab.
        val settled = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() > settled }
        assertEquals(Preset.JAZZ.bandLevel, levels(screen))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun `a finger on the open player's equalizer button shows the equalizer, not under the player`() {
        val screen = openEqualizer(::finger)
        val sheet = screen.requireActivity().findViewById<View>(R.id.playbackSheet)!!
        // Both rectangles are in window coordinates: the sheet's top must be at or below the
        // toolbar's bottom, and the toolbar must start on screen.
        waitFor { windowRect(sheet).top >= windowRect(screen.binding.toolbar).bottom && windowRect(screen.binding.toolbar).top >= 0 }
    }

    private val app get() = RuntimeEnvironment.getApplication() as ShowCaseApplication

    /** The bands of the platform effect on the player's audio session that the app's controller drives. */
    private fun levels(screen: EqualizerFragment): List<Int> = screen.equalizerController.let { c ->
        val equalizer = c.javaClass.getDeclaredField("equalizer").apply { isAccessible = true }.get(c) as Equalizer
        (0 until 5).map { equalizer.getBandLevel(it.toShort()).toInt() }
    }

    /** Starts the app, puts a song in the queue and opens the equalizer from the player. */
    private fun openEqualizer(tap: (View) -> Unit = { it.performClick() }): EqualizerFragment {
        AudioMediaStoreProvider.root = tmp.newFolder("storage")
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO)
        shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
        // Notification and audio permissions are granted before the activity is built.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ((app.generatedComponent() as AppSingletonComponent).playQueueManager.get() as PlayQueueManager)
            .setQueue(listOf(Song(location = "/m/a.mp3", title = "Harbour", artist = "The Tide", duration = 200_000)), 0, false, 0)
        waitFor { activity.findViewById<android.view.View>(R.id.playbackSheet)?.isShown == true }
        val bar = fragments(activity.supportFragmentManager).filterIsInstance<PlaybackBarMainFragment>().single().requireView()
        waitFor { windowRect(bar).height() > 0 }
        tap(bar)
        var player: PlayerFragment? = null
        waitFor {
            player = fragments(activity.supportFragmentManager).filterIsInstance<PlayerFragment>().firstOrNull { it.view != null }
            // The player counts as open once it shows the queued song's title and the playback
            // sheet's top reaches 0.
            player?.binding?.songName?.text == "Harbour" && activity.findViewById<View>(R.id.playbackSheet)!!.top == 0
        }

        // The same tap function, a click or a finger, is used for both the bar and the equalizer
        // button.
        tap(player!!.binding.btnEqualizer)
        var screen: EqualizerFragment? = null
        // The screen shows the stored preset (none yet, so Normal) and stores its name before a test taps it.
        val store = (app.generatedComponent() as AppSingletonComponent).localPreferencesStore()
        waitFor {
            screen = fragments(activity.supportFragmentManager).filterIsInstance<EqualizerFragment>().firstOrNull { it.view != null }
            screen != null && runBlocking { store.localePreferences.first() }.presetSelected == Preset.NORMAL.name
        }
        return screen!!
    }

    /** Waits for the condition, then lets the main thread take what the store posts just after it changed. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // After the condition holds, ten rounds of a 20 ms sleep and a full main looper idle run,
        // about 200 ms in all.
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
