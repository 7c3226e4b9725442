package com.music.mp3.audio.musicplayer.presentation.splash

import android.app.Application
import android.os.Looper
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.preferencesStore
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager
import com.squareup.moshi.Moshi
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splash.NavigateToHome
import splash.NonShowAd
import splash.SplashEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun countsTheLaunchAndGoesOnWithoutAnAdWhenNoConfigArrives() {
        val prefs = preferencesStore(tmp.root)
        val events = mutableListOf<SplashEvent>()
        val viewModel = SplashViewModel(prefs, AppSessionStateManager(Moshi.Builder().build()), EventChannel())
        viewModel.eventFlow.collectInto(events)

        // A fresh store holds -1: this first launch is session 0.
        idleUntil { prefs.sessionApp.value == 0 }
        // No config within 5 s: the timeout ends the wait, and no open-ad session is known.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf<SplashEvent>(NonShowAd), events)

        viewModel.navigateToHome()
        idleUntil { events.size == 2 }
        assertEquals(NavigateToHome, events.last())
    }
}
