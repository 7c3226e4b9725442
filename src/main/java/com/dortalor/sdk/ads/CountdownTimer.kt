/*
 * Holds the countdown state that a TimerHandler reads on the main looper at each message. Pausing
 * only sets a flag, so ticking stops when the next message sees it.
 */
package com.dortalor.sdk.ads

import android.os.Looper

abstract class CountdownTimer {

    @JvmField
    var totalMillis = 0L

    @JvmField
    var tickMillis = 0L

    @JvmField
    var elapsedMillis = 0L

    @JvmField
    var enabled = false

    @JvmField
    var paused = false

    @JvmField
    var handler: TimerHandler? = null

    init {
        initHandler()
    }
    @Synchronized fun isPaused() = paused

    @Synchronized fun pause() {
        setPaused(true)
    }

    @Synchronized fun resume() {
        setPaused(false)
        // Clearing queued messages before posting keeps a single tick chain alive, even when
        // resume is called several times.
        handler!!.removeMessages(1)
        handler!!.sendMessage(handler!!.obtainMessage(1))
    }

    @Synchronized
    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun initHandler() {
        if (!enabled) totalMillis = 5000
        if (!enabled) tickMillis = 2000
        handler = TimerHandler(this,Looper.getMainLooper())
    }
}
