/*
 * Returns the manager's cached typed config values when any exist. Otherwise it builds a new map
 * that wraps each raw configMap entry, and that map is not written back to the cache.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager

internal class RemoteConfigMapCoroutine {
    suspend fun execute(): HashMap<String, IKRemoteConfigValue> {
        val cachedValues = RemoteConfigManager.configValues
        if (cachedValues.isEmpty()) {
            val map = HashMap<String, IKRemoteConfigValue>()
            val entrySet = RemoteConfigManager.configMap.entries
            for (entry in entrySet) {
                // Keys are kept unchanged, and each raw value is wrapped as is in an
                // IKRemoteConfigValue.
                map.put(entry.key, IKRemoteConfigValue(entry.value))
            }

            return map
        } else {
            return cachedValues
        }
    }
}
