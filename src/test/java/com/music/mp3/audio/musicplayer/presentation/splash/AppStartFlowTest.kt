/*
 * Starts the whole app on Robolectric with the generated Hilt singleton component and checks three
 * start paths. The first covers the session counter and the splash-to-main navigation, the second
 * the song scan when audio permission is already granted, and the third the denied path, where the
 * reason dialog's allow button leads to a second request and then the scan. Every wait goes
 * through waitFor, which advances the main looper in 50 ms steps under a 30 s wall-clock deadline.
 * Permission prompts are answered by answerPermissionRequest, which remembers the request it last
 * answered so that it only picks up new ones.
 */
package com.music.mp3.audio.musicplayer.presentation.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dortalor.global.data.database.MusicPlayerAppDatabase
import com.dortalor.global.data.mp3
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.permission.PermissionRequiredDialog
import com.music.mp3.audio.musicplayer.presentation.startApp
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** The app's start, from the splash to the main container, and the audio permission it asks for there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
class AppStartFlowTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * These are getters rather than stored fields, so each use reads the application Robolectric
     * created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ShowCaseApplication
    private val component get() = app.generatedComponent() as AppSingletonComponent
    /**
     * The songs table is read directly, so a scan is judged by what was stored, not by any screen.
     */
    private val songs get() = (component.musicPlayerAppDatabaseProvider.get() as MusicPlayerAppDatabase).songsDao()

    @Test
    fun `the start counts one more session and leaves the splash for the main container once the remote config is in`() {
        val store = component.localPreferencesStore()
        // Waits until sessionApp leaves -2, so that before holds a loaded value. The test then
        // expects exactly one increment for this start.
        waitFor { store.sessionApp.value != -2 }
        val before = store.sessionApp.value
        // Both permissions are granted up front, so no permission prompt interrupts the splash.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO)

        // Taken before launch, so the 2 s hold is measured from the start. uptimeMillis follows
        // Robolectric's clock, which idleFor advances.
        val started = SystemClock.uptimeMillis()
        val activity = startApp(tmp.newFolder("storage"))
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController
        waitFor { store.sessionApp.value == before + 1 }
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)

        // The remote config lists this session for the open ad: closing the ad, if it came, lets the splash go on.
        waitFor {
            // Each poll looks for a showing dialog containing a TextView that reads "Ad" and
            // clicks it. With no such dialog the chain yields null, and the poll only checks the
            // current destination.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?.let { allViews(it) }?.firstOrNull { it is TextView && it.text.toString() == "Ad" }?.performClick()
            nav.currentDestination?.id == R.id.mainContainerFragment
        }
        // The splash holds for 2 s after the config arrives before it decides on its ad.
        assertTrue(SystemClock.uptimeMillis() - started >= 2000)
        // The count is still before + 1 after the navigation, so the start increments it only
        // once.
        assertEquals(before + 1, store.sessionApp.value)
    }

    @Test
    fun `with the audio permission granted the main container scans the device's songs`() {
        val storage = tmp.newFolder("storage")
        mp3(storage, "a.mp3", "Harbour", "The Tide", "Coastline")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO)
        startApp(storage)

        // Each poll reads the DAO inside runBlocking, until a row titled Harbour appears.
        waitFor { runBlocking { songs.getSongs() }.any { it.title == "Harbour" } }
    }

    @Test
    fun `a denied permission brings up the reason dialog, whose allow button asks again and then scans`() {
        val storage = tmp.newFolder("storage")
        mp3(storage, "b.mp3", "Pier", "The Tide", "Coastline")
        // Only notifications are granted. Audio stays denied, and its rationale flag is set, which
        // leads the app down the reason-dialog path.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, true)
        val activity = startApp(storage)

        // Denies the app's first audio request, as a user would.
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED)
        var dialog: PermissionRequiredDialog? = null
        waitFor {
            // The dialog may sit in a child fragment manager, so every fragment tree is searched.
            // The poll also waits for the dialog's view, which the button lookup below needs.
            dialog = activity.supportFragmentManager.fragments.flatMap { allFragments(it) }
                .filterIsInstance<PermissionRequiredDialog>().firstOrNull()
            dialog?.view != null
        }
        // Without the permission nothing is scanned, so Pier is still absent at this point.
        assertTrue(runBlocking { songs.getSongs() }.none { it.title == "Pier" })

        dialog!!.requireView().findViewById<View>(R.id.btnAllowNow)!!.performClick()
        // Granting in the shadow first means a permission check made by the app agrees with the
        // GRANTED result delivered next.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // The request answered earlier is skipped, so this waits for the new request that the
        // allow button makes.
        answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED)
        waitFor { runBlocking { songs.getSongs() }.any { it.title == "Pier" } }
    }

    /**
     * Compared by identity, so a request that has already been answered is never answered a second
     * time.
     */
    private var answered: ShadowActivity.PermissionsRequest? = null

    /** Answers the app's new request for the audio permission, as the system's prompt would. */
    @Suppress("DEPRECATION")
    private fun answerPermissionRequest(activity: MainActivity, result: Int) {
        var request: ShadowActivity.PermissionsRequest? = null
        waitFor {
            // lastRequestedPermission keeps returning the latest request. The identity check and
            // the audio-permission check together select a new request for audio.
            request = shadowOf(activity).lastRequestedPermission
                ?.takeIf { it !== answered && Manifest.permission.READ_MEDIA_AUDIO in it.requestedPermissions }
            request != null
        }
        answered = request
        // Echoes the request's own code and permissions back to the activity with the given
        // result.
        activity.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions, intArrayOf(result))
    }

    /**
     * Lists the view and all of its descendants depth-first, each parent before its children.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + (if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList())

    /**
     * Recursion goes only into added fragments, whose child fragment manager can be read.
     */
    private fun allFragments(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(f) + (if (f.isAdded) f.childFragmentManager.fragments.flatMap { allFragments(it) } else emptyList())

    private fun waitFor(condition: () -> Boolean) {
        // The condition is checked before each step, so a condition that is already true returns
        // at once. Once 30 s of real time have passed, check throws "timed out".
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round advances 50 ms of looper time, then sleeps 10 ms of real time so that
            // background threads can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
