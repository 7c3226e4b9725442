/*
 * Drives the real app through MainActivity. Two tagged mp3s go into a temporary folder, they are
 * served through AudioMediaStoreProvider, and permissions are granted before the activity starts.
 * Conditions are checked by walking the view tree, and waitFor advances the main looper in 50 ms
 * steps for up to 30 s. lastTexts holds whatever a condition last recorded, so a timeout reports
 * what was on screen. One test taps a song row and checks the queue; the other opens an album
 * detail screen, presses its back arrow and checks that home's song rows are drawn again.
 */
package com.music.mp3.audio.musicplayer.presentation.home

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.media3.session.MediaSessionService
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.data.mp3
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.go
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
        val activity = startOverTwoSongs()

        var harbour: View? = null
        waitFor {
            // Records the visible texts for the timeout message.
            lastTexts = views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
            val home = activity.window.decorView.findViewById<View>(R.id.homeNavHostFragment)
            // Searches only inside the home nav host, in shown rcvSongs lists, for the row whose
            // texts include "Harbour".
            harbour = home?.let { views(it) }?.filterIsInstance<RecyclerView>()?.filter { it.isShown && it.id == R.id.rcvSongs }
                ?.flatMap { list -> (0 until list.childCount).map(list::getChildAt) }
                ?.firstOrNull { row -> views(row).filterIsInstance<TextView>().any { it.text.toString() == "Harbour" } }
            harbour != null
        }
        harbour!!.performClick()

        // The queue comes from the app's singleton component and is cast to PlayQueueManager to
        // reach currentSong and songs.
        val queue = (app.generatedComponent() as AppSingletonComponent).playQueueManager.get() as PlayQueueManager
        waitFor { queue.currentSong.value?.title == "Harbour" }
        // Tapping one song queues both songs; the order is not asserted, so the titles are sorted.
        assertEquals(listOf("Harbour", "Pier"), queue.songs.toList().map { it.title }.sorted())
    }

    @Test
    fun `home's song list shows its rows again after the back arrow of a detail screen`() {
        val activity = startOverTwoSongs()
        val window = activity.window.decorView
        fun songRows(): Int {
            val lists = views(window).filterIsInstance<RecyclerView>().filter { it.isShown }.toList()
            // For a timeout, lists each shown list as id, height and laid-out children over
            // adapter items.
            lastTexts = lists.map { "${it.id} ${it.height} ${it.childCount}/${it.adapter?.itemCount}" }
            // Counts laid-out children, not adapter items, so the rows must actually be drawn.
            return lists.filter { it.id == R.id.rcvSongs }.sumOf { it.childCount }
        }
        waitFor { songRows() == 2 }

        // Descends from the activity's container nav host to its primary fragment, whose home nav
        // host handles the album navigation.
        val main = (activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val home = main.childFragmentManager.findFragmentById(R.id.homeNavHostFragment) as NavHostFragment
        // Both songs share the album "Coastline", so its detail list should hold two rows.
        val album = home.go<Fragment>(R.id.action_albumFragment_to_albumDetailFragment, bundleOf("ACTION_ALBUM_TO_DETAIL_ALBUM" to "Coastline"))
        waitFor { album.view?.findViewById<RecyclerView>(R.id.rcvAlbumDetail)?.childCount == 2 }
        val toolbar = album.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        // The toolbar's only ImageButton is taken to be its navigation arrow.
        views(toolbar).filterIsInstance<ImageButton>().single().performClick()

        waitFor { songRows() == 2 }
    }

    /** Starts the app, with its permissions granted, over a device that holds two songs of one album. */
    private fun startOverTwoSongs(): MainActivity {
        val app = RuntimeEnvironment.getApplication() as ShowCaseApplication
        val root = tmp.newFolder("storage")
        mp3(root, "a.mp3", "Harbour", "The Tide", "Coastline")
        mp3(root, "b.mp3", "Pier", "The Tide", "Coastline")
        AudioMediaStoreProvider.root = root
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Granted ahead of time so the app gets its media and notification permissions without
        // prompting.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Bindings to the media session service are refused, so the activity starts without a
        // bound playback service.
        shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Notifies content observers after setup that the audio collection has changed.
        app.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
        return activity
    }

    private var lastTexts: List<String> = emptyList()

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        // Yields the view first and then each child's subtree, depth-first.
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; screen: " + lastTexts }
            // Runs main-looper tasks due within 50 ms, and the short sleep gives background
            // threads time between polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
