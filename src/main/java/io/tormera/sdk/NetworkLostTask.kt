/*
 * Under the owner's mutex, sets the state to ShowState(null).
 */
package io.tormera.sdk

import app.ads4.NetworkMonitor2
import app.ads4.ShowState
import kotlinx.coroutines.sync.withLock

internal class NetworkLostTask(private val owner: NetworkMonitor2) {
    suspend operator fun invoke() {
        owner.mutex.withLock {
            val newState = ShowState(null)
            // Captured before the overwrite, so callbacks receive the null state only when the
            // previous state had hasShow true.
            val changed = owner.state.hasShow
            owner.state = newState
            if (changed) {
                for (observer in owner.callbacks.values) {
                    observer(newState)
                }
            }
        }
    }
}
