/*
 * Drives the timer through self-posted messages with code 1. Each unpaused message reports the
 * remaining time, advances elapsed time by one tick and posts the next message. A paused message
 * posts nothing, so only resume restarts the chain. The timer must be a ReloadCountdownTimer, or
 * the casts throw.
 */
package com.dortalor.sdk.ads

import android.os.Handler
import android.os.Looper
import android.os.Message

// Ticks the timer while it is not paused and reloads the ad once the total time has passed.
class TimerHandler(val timer: CountdownTimer, looper: Looper): Handler(looper)
{

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 1) {
            if (!timer.paused) {
                val elapsedMillis = timer.elapsedMillis
                val totalMillis = timer.totalMillis
                // With a total of 5000 and ticks of 2000, the ticks report 5000, 3000 and 1000 at
                // elapsed 0, 2000 and 4000. At 6000 the reload branch runs.
                if (elapsedMillis <= totalMillis) {
                    (timer as ReloadCountdownTimer).onTick(totalMillis - elapsedMillis)
                    timer.elapsedMillis += timer.tickMillis
                    sendMessageDelayed(
                        timer.handler!!.obtainMessage(1),
                        timer.tickMillis
                    )
                } else {
                    timer.enabled = false
                    timer.handler!!.removeMessages(1)
                    val reloadTimer = timer as ReloadCountdownTimer
                    AdLogger.logDebug("reload")
                    reloadTimer.owner.isRecall = true
                    reloadTimer.owner.loadAd()
                }
            }
        }
    }
}
