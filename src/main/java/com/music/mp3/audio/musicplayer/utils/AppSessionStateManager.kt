package com.music.mp3.audio.musicplayer.utils

import androidx.lifecycle.DefaultLifecycleObserver
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

class AppSessionStateManager(private val moshi: Moshi) : DefaultLifecycleObserver {

    private val remoteConfig = MutableStateFlow<Any?>(null)
    /**
     * Only read-only views are exposed, so writes can happen only inside this class.
     */
    val remoteConfigFlow = remoteConfig.asStateFlow()

    private val userSession = MutableStateFlow<Any?>(null)
    val userSessionFlow = userSession.asStateFlow()

    private val deviceInfo = MutableStateFlow<Any?>(null)
    val deviceInfoFlow = deviceInfo.asStateFlow()

    private val purchaseState = MutableStateFlow<Any?>(null)
    val purchaseStateFlow = purchaseState.asStateFlow()

    /**
     * The counters start at 1 and stateCounter at 0; nothing in this class changes them, so
     * collectors see these starting values.
     */
    private val launchCount = MutableStateFlow(1)
    val launchCountFlow = launchCount.asStateFlow()

    private val adShowCount = MutableStateFlow(1)
    val adShowCountFlow = adShowCount.asStateFlow()

    private val sessionCount = MutableStateFlow(1)
    val sessionCountFlow = sessionCount.asStateFlow()

    private val stateCounter = MutableStateFlow(0)
    val stateCounterFlow = stateCounter.asStateFlow()

    fun getRemoteConfig(): Flow<Any?> {
        return flow {

        }
    }
}
