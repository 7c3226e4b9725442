/*
 * Calls the init callback's onInitialized once initialization has completed.
 */
package io.tormera.sdk

import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import app.ads4.NetworkMonitor2

internal suspend fun initializedNotifier(listener: InitCallback, sdkState: NetworkMonitor2) {
    listener.onInitialized()
}
