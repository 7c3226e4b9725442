/*
 * Receives Firebase real-time config events. Errors are only logged, while each update is logged
 * and then passed to RemoteConfigManager.applyUpdate.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

internal class RemoteConfigUpdateListener : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        RemoteConfigManager.logFunction("addUpdateConfigCallback") { "onError ${error.message}" }
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        RemoteConfigManager.logFunction("addUpdateConfigCallback") {
            "onUpdate"
        }
        // All handling of the update's contents is left to applyUpdate.
        RemoteConfigManager.applyUpdate(configUpdate)
    }
}
