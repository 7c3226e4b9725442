/*
 * Tracks a network_state_changed analytics event on every connectivity change and forwards the new
 * connection type to each registered observer, but only when hasShow is true. It shares a
 * BreathMonitor with the app-state handler and uses lastActiveTime to measure the gap between
 * changes, updating that field on every call.
 */
package io.tormera.sdk

import android.os.SystemClock
import app.ads4.AnalyticEventMeta
import app.ads4.BreathMonitor
import app.ads4.BreathState
import tracking.track
import app.ads4.ShowState

internal class NetworkStateChangedHandler(private val holder: BreathMonitor) : Function1<ShowState, Unit> {
    override fun invoke(state: ShowState) {
        with(holder) {
            val currentTime = SystemClock.elapsedRealtime()
            val diff = currentTime - lastActiveTime
            lastActiveTime = currentTime

            // A null show is reported as no_connection. The gap is in elapsed milliseconds, so a
            // last value of 1000 and a current value of 4000 give 3000.
            val meta = AnalyticEventMeta(
                name = "network_state_changed",
                payload = hashMapOf(
                    "state" to (state.show?.lowercaseName ?: "no_connection"),
                    "time_since_last_change" to diff.toString(),
                ),
            )
            analytics.track(meta)
            val connectionType = state.show

            // When hasShow is false, observers are not notified, but the analytics event and the
            // lastActiveTime update have already happened.
            if (state.hasShow) {
                logger.debug { "network - connectionType = $connectionType" }
                callbacks.forEach { (_, observer) ->
                    observer(BreathState(
                        trigger = TrackingScope.NETWORK,
                        connectionType = connectionType,
                        appState = null,
                    ))
                }
            }
        }
    }
}
