/*
 * Delegates to RemoteConfigManager.initialize and suspends until it returns.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

internal object RemoteConfigInitializer {
    suspend fun initialize() {
        RemoteConfigManager.initialize()
    }
}
