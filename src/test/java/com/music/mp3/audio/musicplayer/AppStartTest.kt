/*
 * Starts ShowCaseApplication and MainActivity under Robolectric and checks the app's wiring. The
 * tests cover the Hilt singleton component's shared objects, the splash destination and Hilt-made
 * view models, a re-scan after a MediaStore change notice, and a resume ad after Home and back.
 * Before each test a temporary folder becomes the storage root of AudioMediaStoreProvider, which
 * is registered under the MediaStore authority. Binding to the media session service is made to
 * fail. waitFor advances the main looper in 50 ms steps and throws after 20 s.
 */
package com.music.mp3.audio.musicplayer

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import androidx.media3.session.MediaSessionService
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdSdkHolder
import com.music.mp3.audio.musicplayer.presentation.createManifestProviders
import com.music.mp3.audio.musicplayer.presentation.splash.SplashFragment
import com.music.mp3.audio.musicplayer.presentation.splash.SplashViewModel
import com.dortalor.global.data.database.MusicPlayerAppDatabase
import com.dortalor.global.data.mp3
import host.mediastore.AudioMediaStoreProvider
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app starts the way Android starts it: the manifest's Application, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class AppStartTest {
    /**
     * TemporaryFolder makes a new folder for each test and deletes it afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ShowCaseApplication

    @Before
    fun setUp() {
        // The provider's files live under this per-test folder; it is set before the provider is
        // registered.
        AudioMediaStoreProvider.root = tmp.newFolder("storage")
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Binding to the media session service fails, so no playback service is connected during
        // these tests.
        shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
    }

    @Test
    fun `the singleton component is built and MainActivity is injected, with view models from the view-model component`() {
        val component = app.generatedComponent() as AppSingletonComponent
        // assertSame requires the component's provider and the application to hand out one and the
        // same session manager.
        assertSame(component.appSessionStateManager.get(), app.processAppSession)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(component.mediaStoreObserverProvider.get(), activity.systemContentObserver)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController
        // The nav host must open on the splash screen.
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)

        // Only Hilt's factory can make these (they take injected arguments): it goes through the
        // view-model component, and one instance is kept per owner.
        val main = ViewModelProvider(activity)[MainContainerViewModel::class.java]
        assertSame(main, ViewModelProvider(activity)[MainContainerViewModel::class.java])
        val splash = activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments
            .filterIsInstance<SplashFragment>().single()
        assertTrue(splash.viewModel is SplashViewModel)
    }

    @Test
    fun `a MediaStore change notice re-scans the device into the library`() {
        val component = app.generatedComponent() as AppSingletonComponent
        // Granted before MainActivity starts, so the rescan below runs with audio read access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The file is written after the activity is set up, so its title can reach the library
        // only through the change notice that follows.
        mp3(AudioMediaStoreProvider.root!!, "a.mp3", "Harbour", "The Tide", "Coastline")

        app.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
        val songs = (component.musicPlayerAppDatabaseProvider.get() as MusicPlayerAppDatabase).songsDao()
        // waitFor throws after 20 s if the library never holds exactly this one title.
        waitFor { runBlocking { songs.getSongs() }.map { it.title } == listOf("Harbour") }
    }

    /** With the process lifecycle that the manifest's startup provider starts, Home and back shows the loaded open ad as the resume ad. */
    @Test
    fun `home and back shows the open ad as the resume ad`() {
        // The manifest's providers are created before MainActivity is built.
        createManifestProviders(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { AdSdkHolder.controller.isOpenAdReady() }
        // Stopping the activity acts as pressing Home; a second of looper time passes before it is
        // started and resumed again.
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.start().resume()
        waitFor { AdSdkHolder.controller.isFullScreenAdShowing }
    }

    /**
     * Unlike the other tests' pollers, this one moves the looper clock forward by step on each
     * pass so delayed posts run, and it fails with "timed out" after 20 s.
     */
    private fun waitFor(step: Duration = Duration.ofMillis(50), condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(10)
        }
    }
}
