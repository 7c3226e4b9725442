/*
 * Checks banner ads and the player panel layout in the running app, started as if in its second
 * session. startWithBanners sets the stored session count, grants permissions and starts
 * MainActivity through startAppController. It then waits until home's banner container holds a
 * shown banner. The tests queue one song with play() and use panel() and windowRect to check how
 * the mini bar, the banners and the expanded player's controls are placed. shownBanner calls
 * closeAd on every poll, so a full-screen ad that opens during a wait gets tapped away.
 */
package com.music.mp3.audio.musicplayer.presentation.main

import android.Manifest
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.finger
import com.music.mp3.audio.musicplayer.presentation.fragments
import com.music.mp3.audio.musicplayer.presentation.windowRect
import com.music.mp3.audio.musicplayer.presentation.startAppController
import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment
import com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment
import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import player.playback.PlayQueueManager

/** The main container over the running app: its banner and the player panel's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
class MainContainerFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Both getters look the application up again on each use, so they always reach the app
     * Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ShowCaseApplication
    private val component get() = app.generatedComponent() as AppSingletonComponent

    @Test
    fun `in the second session the placeholder banner shows under home and in the player panel`() {
        // Only the container is needed here; the activity controller in the pair is dropped.
        val main = startWithBanners().second
        play()
        awaitTrue { main.binding.playbackSheet.isShown }
        // single() fails if the container holds more than one PlaybackBarMainFragment.
        fragments(main.childFragmentManager).filterIsInstance<PlaybackBarMainFragment>().single().requireView().performClick()
        awaitTrue { shownBanner(panel(main).binding.flContainerAds) }
    }

    @Test
    fun `after Home and back the player panel shows its banner once`() {
        val (controller, main) = startWithBanners()
        // pause().stop() followed by restart().start().resume() acts out Home and back on the same
        // activity instance, so main still names the live container afterwards.
        controller.pause().stop()
        controller.restart().start().resume()
        play()
        awaitTrue { shownBanner(panel(main).binding.flContainerAds) }
    }

    @Test
    fun `the whole mini bar shows above home's banner after a song starts and after Home and back`() {
        val (controller, main) = startWithBanners()
        // The same check runs before and after Home and back. The bar must have a non-zero height
        // and its bottom must not pass the top of home's banner container in window coordinates.
        // For example, a bar bottom of 1500 px against a banner top of 1500 passes, but 1501
        // fails.
        val barAboveBanner = {
            val bar = windowRect(main.binding.miniPlayerFragment)
            bar.height() > 0 && bar.bottom <= windowRect(main.binding.flContainerAds).top && shownBanner(main.binding.flContainerAds)
        }
        play()
        awaitTrue(condition = barAboveBanner)
        controller.pause().stop()
        controller.restart().start().resume()
        awaitTrue(condition = barAboveBanner)
    }

    @Test
    fun `on each opening the open player's controls are on screen, clear of home's banner and the mini bar`() {
        val main = startWithBanners().second
        play()
        // Two rounds run: open the panel, check the controls, close it. The second round checks
        // the panel opened again.
        repeat(2) {
            val bar = fragments(main.childFragmentManager).filterIsInstance<PlaybackBarMainFragment>().single().requireView()
            // The panel must be collapsed and the bar laid out before the finger lands on it.
            awaitTrue { bar.isShown && windowRect(bar).height() > 0 && !main.isPanelExpanded }
            finger(bar)
            awaitTrue {
                // The early false keeps polling while the player fragment or its binding does not
                // exist yet.
                val player = fragments(main.childFragmentManager).filterIsInstance<PlayerFragment>().singleOrNull()?.binding ?: return@awaitTrue false
                val controls = with(player) { listOf(icFavorite, icTimeSleep, btnEqualizer, btnListQueue, btnAddPlaylist) } +
                    panel(main).binding.btnDropdown + panel(main).binding.btnOptionMore
                // Each control's bottom must lie within its root view's height. It must also not
                // overlap the banner container or the mini bar, and a view is only tested for
                // overlap while it is shown.
                main.isPanelExpanded && controls.all { c ->
                    windowRect(c).bottom <= c.rootView.height &&
                        listOf(main.binding.flContainerAds, bar).none { it.isShown && Rect.intersects(windowRect(it), windowRect(c)) }
                }
            }
            // The dropdown button closes the panel, so the next round starts from a collapsed
            // panel.
            finger(panel(main).binding.btnDropdown)
        }
    }

    /**
     * Starts the app in its second session (the remote-config asset's banners show from it) and waits
     * until home's banner shows; returns the activity's controller, for Home and back, and the main container.
     */
    private fun startWithBanners(): Pair<ActivityController<MainActivity>, MainContainerFragment> {
        // One session went before: the remote config's session lists allow the banners from the second on.
        val store = component.localPreferencesStore()
        // Waiting for sessionApp to report 0 keeps the activity from starting before the new count
        // can be read.
        store.updateSessionApp(0)
        awaitTrue { store.sessionApp.value == 0 }
        // Both permissions are granted before the activity is created.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO)
        val controller = startAppController(tmp.newFolder("storage"))
        var main: MainContainerFragment? = null
        awaitTrue {
            closeAd()
            // Only a container whose view exists is taken, so reading binding is safe on that
            // pass.
            main = fragments(controller.get().supportFragmentManager).filterIsInstance<MainContainerFragment>().firstOrNull { it.view != null }
            main?.let { shownBanner(it.binding.flContainerAds) } == true
        }
        // main!! cannot fail here, since the wait ended only when main?.let returned true.
        return controller to main!!
    }

    /**
     * Queues one song at index 0 straight through PlayQueueManager. Its location is a fixed path,
     * not a file in the temporary storage.
     */
    private fun play() = (component.playQueueManager.get() as PlayQueueManager)
        .setQueue(listOf(Song(location = "/m/a.mp3", title = "Harbour", duration = 200_000, artUri = "")), 0, false, 0)

    /**
     * single() fails when the container holds no SlidingPanelMusicFragment, or more than one.
     */
    private fun panel(main: MainContainerFragment) = fragments(main.childFragmentManager).filterIsInstance<SlidingPanelMusicFragment>().single()

    /** Closes the full-screen ad that shows (the open ad of the start, an interstitial), if any: a tap on it. */
    private fun closeAd() {
        // Only the latest dialog is checked, and only while it shows. Its views are searched in
        // views() order for the first TextView whose text is exactly "Ad", and that view is
        // clicked. When nothing matches, nothing happens.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.let(::views)?.firstOrNull { it is TextView && it.text.toString() == "Ad" }?.performClick()
    }

    /** Whether [container] is in the window and shown, with a shown banner that holds its ad. */
    private fun shownBanner(container: ViewGroup): Boolean {
        closeAd()
        // singleOrNull gives null when the container has no children or several. A single child
        // that is not a ViewGroup also gives null, and each of these cases makes the result false.
        val banner = (0 until container.childCount).map(container::getChildAt).singleOrNull() as? ViewGroup
        // banner.childCount > 0 means the banner has content, not just an empty frame.
        return container.isAttachedToWindow && container.isShown && banner?.isShown == true && banner.childCount > 0
    }

    /**
     * Builds a pre-order list: the view first, then the subtree of each child in child order. A
     * view that is not a ViewGroup adds only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
