package io.tormera.sdk

import io.tormera.sdk.internal.monitor.AppStateMonitor

internal class AppStateMonitorStartTask(private val monitor: AppStateMonitor) {
    suspend operator fun invoke() {
        // Ensure start() can be called only once
        if (monitor.started.getAndSet(true)) return

        // The monitor is its own lifecycle observer and is registered at most once.
        monitor.lifecycleOwner.lifecycle.addObserver(monitor)
    }
}
