/*
 * Counts each app launch in stored preferences, then turns the remote config into splash ad events
 * sent through the injected channel. The config flow has 5 seconds per emission; on each value it
 * may request banner setup, waits 2 seconds, then sends ShowAd or NonShowAd depending on whether
 * the new session number is listed. Errors and timeouts go to the catch block, and the UI reads
 * every event through eventFlow.
 */
package com.music.mp3.audio.musicplayer.presentation.splash

import splash.InitBannerAds
import splash.NavigateToHome
import splash.NonShowAd
import splash.ShowAd
import splash.SplashEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AppLog
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager
import com.music.mp3.audio.musicplayer.utils.getRemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val localPreferencesStore: LocalPreferencesStore,
    private val appSessionStateManager: AppSessionStateManager,
    private val eventChannel: EventChannel<SplashEvent>
) : ViewModel() {

    init {

        viewModelScope.launch {
            // Every launch counts as a new app session. The store holds -2 until the stored count
            // is read, so the count is taken once it has been read.
            val currentSessionApp =
                localPreferencesStore.sessionApp.first { it != -2 }
            localPreferencesStore.updateSessionApp(currentSessionApp + 1)
            // Lists are matched against the new count: a stored 3 writes 4 and checks for 4.
            val sessionApp = currentSessionApp + 1
            AppLog.log("sessionApp: $currentSessionApp")
            appSessionStateManager.getRemoteConfig()
                .timeout(5000.milliseconds)
                .mapLatest {
                    // A null config gives empty lists, so no banner setup and NonShowAd.
                    val sessionToShow = it?.sessionToShowOpen ?: emptyList()
                    val sessionToLoad = it?.sessionShowBannerSplash ?: emptyList()

                    if (sessionToLoad.contains(sessionApp)) {
                        eventChannel.send(InitBannerAds)
                    }
                    delay(2000)
                    if (sessionToShow.contains(sessionApp)) {
                        eventChannel.send(ShowAd)
                    } else {
                        eventChannel.send(NonShowAd)
                    }
                }.catch {
                    AppLog.log("catch: $it")
                    // If the cached config already lists open-ad sessions, nothing is sent here.
                    if (appSessionStateManager.remoteConfigFlow.value?.sessionToShowOpen.isNullOrEmpty()) {
                        eventChannel.send(NonShowAd)
                    }
                }.launchIn(viewModelScope)
        }
    }

    fun navigateToHome() {
        viewModelScope.launch {
            eventChannel.send(NavigateToHome)
        }
    }

    /**
     * Read at each access from the shared channel.
     */
    val eventFlow get() = eventChannel.flow
}
