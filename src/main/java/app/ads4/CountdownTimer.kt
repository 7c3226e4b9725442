/*
 * Runs a suspend listener on the main dispatcher once a delay has elapsed, waiting on the IO
 * dispatcher, and can be paused and resumed. cancel records how much time has passed, and start
 * then schedules only what is left.
 */
package app.ads4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timing.Clock

class CountdownTimer(private val delayMs: Long, private val listener: suspend () -> Unit) {
    val mainDispatcher: CoroutineDispatcher
    private val ioDispatcher: CoroutineDispatcher
    private var remainingMs: Long = 0
    var startedAt: Long = 0
    var job: Job? = null

    init {
        this.mainDispatcher = Dispatchers.Main
        this.ioDispatcher = Dispatchers.IO
    }

    fun cancel() {
        if (this.job == null) {
            return
        }
        val coroutineJob = this.job
        coroutineJob!!.cancel(null)
        this.job = null
        // For example, a delay of 5000 started at 0 and cancelled at 2000 stores 2000, so a later
        // start waits 3000.
        this.remainingMs = Clock.now() - this.startedAt
    }

    fun start() {
        // job stays set after the listener fires, so a finished timer never schedules again.
        if (this.job != null) {
            return
        }
        if (this.remainingMs < this.delayMs) {
            // Time already spent before a cancel counts towards the delay.
            this.startedAt = Clock.now() - this.remainingMs
            this.job = CoroutineScope(this.ioDispatcher).launch {
                delay(delayMs - remainingMs)
                withContext(mainDispatcher) {
                    listener()
                }
            }
        }
    }
}
