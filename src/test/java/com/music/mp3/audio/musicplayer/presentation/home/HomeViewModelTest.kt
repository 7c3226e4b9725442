/*
 * Tests when the home view model asks for an interstitial after tab changes. homeWith saves a
 * session number to the store, sets an InterMain config on a fresh AppSessionStateManager, builds
 * the view model and waits for the first value of showInterAdWhenChangeHomeTab. sessionCount rises
 * by one on each changeHomeTab. With session 2 and InterMain(listOf(2, 5), 3), two changes take
 * the count from 1 to 3 and the flag turns true; a fourth change turns it false. With session 3,
 * or with no config, it stays false.
 */
package com.music.mp3.audio.musicplayer.presentation.home

import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager
import com.music.mp3.audio.musicplayer.utils.InterMain
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class HomeViewModelTest {
    private val graph = (RuntimeEnvironment.getApplication() as PlaybackTestApp).graph
    private val session = AppSessionStateManager(Moshi.Builder().build())

    private fun homeWith(sessionApp: Int, config: InterMain?): Pair<HomeViewModel, MutableList<Boolean>> {
        graph.store.updateSessionApp(sessionApp)
        // Waits until the store holds the session, so the view model sees it when it is created.
        idleUntil { graph.store.sessionApp.value == sessionApp }
        session.userSession.value = config
        val viewModel = HomeViewModel(graph.data.songs, graph.queue, graph.store, session)
        val shows = mutableListOf<Boolean>()
        viewModel.showInterAdWhenChangeHomeTab.collectInto(shows)
        idleUntil { shows.isNotEmpty() }
        return viewModel to shows
    }

    @Test
    fun everyThirdTabChangeInAConfiguredSessionAsksForTheInterstitial() {
        val (viewModel, shows) = homeWith(2, InterMain(listOf(2, 5), 3))
        assertEquals(false, shows.last())

        viewModel.changeHomeTab()
        viewModel.changeHomeTab()
        idleUntil { session.sessionCount.value == 3 }
        idleUntil { shows.last() }
        viewModel.changeHomeTab()
        idleUntil { !shows.last() }
        assertEquals(4, session.sessionCount.value)
    }

    @Test
    fun noInterstitialOutsideTheConfiguredSessionsOrWithoutAConfig() {
        // Session 3 is not in listOf(2), so even with 1 as the second argument no interstitial is
        // asked for.
        val (viewModel, shows) = homeWith(3, InterMain(listOf(2), 1))
        viewModel.changeHomeTab()
        idleUntil { session.sessionCount.value == 2 }
        assertEquals(false, shows.last())

        // Clearing the config must also keep the flag false.
        session.userSession.value = null
        viewModel.changeHomeTab()
        idleUntil { session.sessionCount.value == 3 }
        // distinct() proves that no true value was ever emitted.
        assertEquals(listOf(false), shows.distinct())
    }
}
