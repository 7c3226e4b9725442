/*
 * Runs as a scope extension and triggers the shared listeners' refresh.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import kotlinx.coroutines.CoroutineScope

internal class AdRefreshJob {
    suspend operator fun CoroutineScope.invoke() {
        // notify data refresh
        AppConfigHolder.listeners.refresh()
    }
}
