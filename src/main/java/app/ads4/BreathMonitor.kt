/*
 * Ties network and app-state changes to the listeners it inherits from CallbackRegistry.
 * Construction registers it with both monitors, and startMonitoring then starts both.
 * lastActiveTime and lastReportTime begin at initializeTime.
 */
package app.ads4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.tormera.sdk.internal.monitor.AppStateMonitor
import io.tormera.sdk.AppStateChangedHandler
import io.tormera.sdk.AppStateMonitorStartTask
import io.tormera.sdk.NetworkStateChangedHandler

internal data class BreathMonitor(
    val initializeTime: Long,
    val networkMonitor: NetworkMonitor2,
    val appStateMonitor: AppStateMonitor,
    val analytics: AdEventTracker,
    val logger: LogConfig
) : CallbackRegistry(logger) {

    /**
     * These vars are declared in the class body, so the data-class equals, hashCode and copy
     * ignore them.
     */
    var lastActiveTime: Long = initializeTime
    var lastReportTime: Long = initializeTime

    init {
        // Registration runs in init, so each new instance subscribes to both monitors before
        // startMonitoring is called.
        networkMonitor.addListener(NetworkStateChangedHandler(this) as (Any?) -> Unit)
        appStateMonitor.addListener(AppStateChangedHandler(this) as (Any?) -> Unit)
    }

    fun startMonitoring() {
        networkMonitor.startMonitoring()
        // App state monitoring is started on the monitor's own dispatcher
        CoroutineScope(appStateMonitor.dispatcher).launch { AppStateMonitorStartTask(appStateMonitor)() }
    }
}
