/*
 * Runs after a successful remote config fetch. It validates the stored data version on the Default
 * dispatcher, then saves the remote config data on the Main dispatcher, and those two steps finish
 * in that order. It copies update_app_config into AdCache.configKey and then starts one more
 * fetch, guarded by the onFetchConfig flag.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCompleteHandler {

    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            RemoteConfigManager.validateDataVersion()
        }
        withContext(Dispatchers.Main) {
            RemoteConfigManager.saveDataRemoteConfig()
        }
        // A null Firebase instance becomes an empty string through orEmpty.
        val updateConfig = RemoteConfigManager.mFireBaseRemoteConfig
            ?.getString("update_app_config")
            .orEmpty()
        AdCache.configKey = updateConfig
        RemoteConfigManager.showLog("FirebaseRemoteCallback") { describeFetchComplete() }

        // Skip when a fetch is already running
        if (RemoteConfigManager.onFetchConfig) return
        // The flag stays set across the nested fetch, so RemoteConfigCallback reports a failed
        // task to remoteCallback only during this call.
        RemoteConfigManager.onFetchConfig = true
        RemoteConfigManager.fetchFireBaseRemoteConfig(null)
        RemoteConfigManager.onFetchConfig = false
    }

    private fun describeFetchComplete(): String =
        "onComplete onFetchConfig=${RemoteConfigManager.onFetchConfig}"
}
