package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Check network connectivity.
 * First checks canShowAds flag from ActivityState.
 * If false, triggers NetworkStateUpdater to update state.
 * @return true if connected (canShowAds is true), false otherwise
 */
suspend fun CoroutineScope.checkConnectivity(): Boolean {

    // First check current state
    if (ActivityState.canShowAds) {
        // No update is launched when the flag is already true. Otherwise the returned value is
        // read right after launching and may not reflect the update.
        return true
    }

    // If false, trigger state update
    launch {
        // Update state from current network state
        NetworkStateUpdater().update()
    }

    // Return current state; the update runs asynchronously
    return ActivityState.canShowAds
}

/** [checkConnectivity] as the splash's step: its state update runs in the caller's scope. */
class ConnectivityCheckAction {
    suspend operator fun invoke(): Boolean = coroutineScope { checkConnectivity() }
}
