package app.ads4

import kotlinx.coroutines.launch
import al.AppStateMonitor
import io.tormera.sdk.AppStateChangedHandler
import io.tormera.sdk.AppStateMonitorStartTask
import io.tormera.sdk.NetworkStateChangedHandler

internal data class BreathMonitor(
    val initializeTime: Long,
    val networkMonitor: NetworkMonitor2,
    val appStateMonitor: AppStateMonitor,
    val analytics: AdEventTracker,
    val logger: Logger2
) : EndedState(logger) {

    /**
     * Both timestamps start at the creation time, so the first interval is measured from
     * initialization, not from zero.
     */
    var lastActiveTime: Long = initializeTime
    var lastReportTime: Long = initializeTime

    init {
        // Listeners are attached at construction, before startMonitoring runs, so changes reported
        // once monitoring starts reach this object.
        networkMonitor.addListener(NetworkStateChangedHandler(this))
        appStateMonitor.addListener(AppStateChangedHandler(this))
    }

    fun startMonitoring() {
        networkMonitor.startMonitoring()
        // App state monitoring is started on the monitor's own dispatcher
        CommonUtils.createScope(appStateMonitor.dispatcher).launch(block = AppStateMonitorStartTask(appStateMonitor, null))
    }
}
