/*
 * Hands the shared remoteConfigValues map to RemoteConfigManager.fetchCallback's onSuccess and
 * does nothing when no callback is set.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

internal object RemoteConfigNotifier {
    suspend fun notifyListener() {
        RemoteConfigManager.fetchCallback?.onSuccess(RemoteConfigManager.remoteConfigValues)
    }
}
