/*
 * Records the start time and waits, then on the timer's main dispatcher clears the job, resets
 * remainingMillis to delayMillis and calls onFinished.
 */
package io.tormera.sdk

import app.ads4.CountdownTimer
import helpers.CoroutineBuilders
import java.util.Date
import kotlinx.coroutines.delay

class AdaptiveTimerStartLambda(private val timer: CountdownTimer) {
    suspend fun invoke() {
        timer.startedAt = Date().time
        // With delayMillis 5000 and remainingMillis 2000, this waits 3000 ms.
        val delayMs = timer.delayMillis - timer.remainingMillis
        delay(delayMs)
        // Completion runs on the timer's dispatcher
        CoroutineBuilders.withDispatcher({
            timer.job = null
            timer.remainingMillis = timer.delayMillis
            timer.onFinished()
        }, timer.mainDispatcher)
    }
}
