/*
 * Runs a countdown on the app scope, one step per second, publishing whether it is running and how
 * much time is left, and sends the pending intent when it reaches zero. Starting again replaces
 * the previous countdown, and cancel stops it and clears isRunningFlow while leaving the last
 * remaining value.
 */
package com.music.mp3.audio.musicplayer.player

import android.app.PendingIntent
import app.coroutine.AppCoroutineScopeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import player.playback.SleepTimerMusic

class SleepTimerImpl(
    private val appCoroutineScope: AppCoroutineScopeProvider,
    private val intentExecute: PendingIntent
) : SleepTimerMusic {
    private var timerJob: Job? = null
    val isRunningFlow = MutableStateFlow(false)
    val remainingTimeFlow = MutableStateFlow(0L)

    override fun cancel() {
        timerJob?.cancel()
        timerJob = null
        isRunningFlow.update { false }
    }

    override fun startTimer(duration: Long) {
        // A zero or negative duration is ignored, and any running countdown keeps going.
        if (duration <= 0) return

        timerJob?.cancel()
        // For duration 3 the ticker yields 3, 3, 2, 1, 0, each after a one-second delay, and
        // distinctUntilChanged drops the repeated 3.
        timerJob = tickerFlow(duration)
            .onEach { remaining ->
                isRunningFlow.update { remaining > 0 }
                remainingTimeFlow.update { remaining }
                // Zero is emitted only once, so the intent is sent once per countdown.
                if (remaining == 0L) intentExecute.send()
            }
            .launchIn(appCoroutineScope)
    }

    // Counts down from the given duration to zero, one tick per second
    private fun tickerFlow(duration: Long): Flow<Long> =
        (duration downTo 0L).asFlow()
            .onStart { emit(duration) }
            .onEach { delay(1000) }
            .distinctUntilChanged()
            .conflate()
}
