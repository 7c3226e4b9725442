package com.music.mp3.audio.musicplayer.utils

import androidx.lifecycle.DefaultLifecycleObserver
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AppSessionStateManager(val moshi: Moshi) : DefaultLifecycleObserver {

    // Written by the remote-config callback (app.ads.callback.RemoteConfigCallback).
    internal val remoteConfig = MutableStateFlow<DataConfig?>(null)
    /**
     * Readers get read-only views; the config flows are written only by the remote-config callback.
     */
    val remoteConfigFlow = remoteConfig.asStateFlow()
    val dataConfigFlow get() = remoteConfigFlow
    val dataConfig get() = remoteConfigFlow

    internal val userSession = MutableStateFlow<InterMain?>(null)
    val userSessionFlow = userSession.asStateFlow()

    internal val deviceInfo = MutableStateFlow<InterMusicPlayer?>(null)
    val deviceInfoFlow = deviceInfo.asStateFlow()
    val interMusicPlayerFlow get() = deviceInfoFlow

    internal val purchaseState = MutableStateFlow<InterPlayMusic?>(null)
    val purchaseStateFlow = purchaseState.asStateFlow()
    val interPlayMusic get() = purchaseStateFlow

    /**
     * The counters start at 1; the view models count them up (mini-player opens, home tab
     * changes).
     */
    val launchCount = MutableStateFlow(1)
    val launchCountFlow = launchCount.asStateFlow()

    private val adShowCount = MutableStateFlow(1)
    val adShowCountFlow = adShowCount.asStateFlow()
    // Mini-player closes, for the inter ad shown on close.
    val countCloseMiniPlayer get() = adShowCountFlow

    val sessionCount = MutableStateFlow(1)
    val sessionCountFlow = sessionCount.asStateFlow()
    val sessionUpdates get() = sessionCountFlow

    // Song changes since the cover banner was last shown; starts at 0.
    private val stateCounter = MutableStateFlow(0)
    val countChangeSong = stateCounter.asStateFlow()

    // The mini-player opens, counted up as launchCount.
    val stateCounterFlow get() = launchCountFlow

    fun updateCloseMiniPlayer() {
        adShowCount.update { it + 1 }
    }

    fun updateCountChangeSong() {
        stateCounter.update { it + 1 }
    }

    fun resetCountChangeSong() {
        stateCounter.value = 0
    }
}
