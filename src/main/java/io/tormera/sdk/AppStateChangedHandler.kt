/*
 * Reacts to each app state change by tracking an app_state_changed analytics event and then
 * notifying every observer in the BreathMonitor's callbacks. The gap since the previous change
 * comes from lastReportTime, which this handler both reads and overwrites, so every call depends
 * on that shared field.
 */
package io.tormera.sdk

import android.os.SystemClock
import io.tormera.sdk.internal.monitor.AppStateMonitor
import app.ads4.AnalyticEventMeta
import app.ads4.BreathMonitor
import app.ads4.BreathState
import tracking.track

internal class AppStateChangedHandler(private val holder: BreathMonitor) : Function1<AppStateMonitor.Info, Unit> {
    override fun invoke(state: AppStateMonitor.Info) {
        with(holder) {
            val currentTime = SystemClock.elapsedRealtime()
            // Elapsed realtime is monotonic, so wall-clock changes do not affect the gap; a last
            // value of 5000 and a current value of 7500 give 2500 ms.
            val diff = currentTime - lastReportTime
            lastReportTime = currentTime

            val meta = AnalyticEventMeta(
                name = "app_state_changed",
                payload = hashMapOf(
                    "state" to state.state.label,
                    "type" to state.placement.label,
                    "time_since_last_change" to diff.toString(),
                ),
            )
            analytics.track(meta)

            // Each observer gets the APP trigger, the monitor's current connection type and the
            // new app state.
            callbacks.forEach { (_, observer) ->
                observer(
                    BreathState(
                        trigger = TrackingScope.APP,
                        connectionType = networkMonitor.state.show,
                        appState = state,
                    ),
                )
            }
        }
    }
}
