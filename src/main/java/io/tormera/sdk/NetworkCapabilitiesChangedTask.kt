/*
 * Handles a network capabilities change. The transport type is derived before taking the owner's
 * mutex. Under the lock it logs, replaces the state if the type differs, and notifies callbacks.
 */
package io.tormera.sdk

import android.net.NetworkCapabilities
import app.ads4.NetworkMonitor2
import app.ads4.ShowState
import kotlinx.coroutines.sync.withLock

internal class NetworkCapabilitiesChangedTask(private val owner: NetworkMonitor2, private val capabilities: NetworkCapabilities) {
    suspend operator fun invoke() {
        val transportType = NetworkMonitor2.transportType(capabilities)
        owner.mutex.withLock {
            owner.logger.debug {
                "onCapabilitiesChanged - networkType = $transportType"
            }
            val newState = ShowState(transportType)
            // This is read before any replacement. Observers are notified only when the previous
            // state had hasShow false, not on a switch between types.
            val emitChange = !owner.state.hasShow
            if (owner.state.show != transportType) {
                owner.state = newState
            }
            if (emitChange) {
                for (observer in owner.callbacks.values) {
                    observer(newState)
                }
            }
        }
    }
}
