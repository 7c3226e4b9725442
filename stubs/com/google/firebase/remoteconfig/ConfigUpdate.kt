// Stand-in for Firebase Remote Config's real-time update types (com.google.firebase.remoteconfig.ConfigUpdate,
// ConfigUpdateListener; not served). The stand-in pushes no updates: nothing calls onUpdate.
package com.google.firebase.remoteconfig

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}
