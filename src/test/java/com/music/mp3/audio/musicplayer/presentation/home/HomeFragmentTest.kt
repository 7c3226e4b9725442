package com.music.mp3.audio.musicplayer.presentation.home

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.data.mp3
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import host.mediastore.AudioMediaStoreProvider
import java.time.Duration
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

/** From the app's start: home lists the device's songs, and a tapped song plays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
class HomeFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `home lists the scanned songs and a tapped song becomes the playing one`() {
        val app = RuntimeEnvironment.getApplication() as ShowCaseApplication
        val root = tmp.newFolder("storage")
        mp3(root, "a.mp3", "Harbour", "The Tide", "Coastline")
        mp3(root, "b.mp3", "Pier", "The Tide", "Coastline")
        AudioMediaStoreProvider.root = root
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)

        var harbour: View? = null
        waitFor {
            lastTexts = views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
            val home = activity.window.decorView.findViewById<View>(R.id.homeNavHostFragment)
            harbour = home?.let { views(it) }?.filterIsInstance<RecyclerView>()?.filter { it.isShown && it.id == R.id.rcvSongs }
                ?.flatMap { list -> (0 until list.childCount).map(list::getChildAt) }
                ?.firstOrNull { row -> views(row).filterIsInstance<TextView>().any { it.text.toString() == "Harbour" } }
            harbour != null
        }
        harbour!!.performClick()

        val queue = (app.generatedComponent() as AppSingletonComponent).playQueueManager.get() as PlayQueueManager
        waitFor { queue.currentSong.value?.title == "Harbour" }
        assertEquals(listOf("Harbour", "Pier"), queue.songs.toList().map { it.title }.sorted())
    }

    private var lastTexts: List<String> = emptyList()

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; screen: " + lastTexts }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
