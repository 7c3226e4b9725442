/*
 * Acts as a one-shot Firebase remote config listener: on either callback it removes itself from
 * AppConfigHolder.listeners and reports the outcome under checkUpdateRemoteConfig. After a
 * successful task it also stores -1 under the cache_ads_time preference.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.android.gms.tasks.Task
import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.dortalor.sdk.ik_sdk.prefs.LongPrefWriter
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteConfigListener : IKFirebaseRemoteConfigListener {
    override fun onComplete(value: Task<*>) {
        // Removal is wrapped so that a failure there does not stop the report or the preference
        // write.
        runCatching {
            AppConfigHolder.listeners.removeListener(this)
        }
        RemoteConfigManager.report("checkUpdateRemoteConfig", { describeTask(value) })

        if (value.isSuccessful) {
            // Reset the cached ads timestamp after a successful remote config update
            RemoteConfigManager.scope.launchOnDispatcher(Dispatchers.Main) {
                // The coroutine starts on Main, but the preference write runs on IO.
                withContext(Dispatchers.IO) {
                    LongPrefWriter(
                        prefKey = "cache_ads_time",
                        value = -1L,
                    ).write()
                }
            }
            // The hub's onFetched has started the loaders of the refreshed config
            // (RemoteConfigFetcher(null)) before its listeners hear the task.
        }
    }

    /**
     * Here the report comes before removal, the reverse of the order in onComplete.
     */
    override fun onError(error: Exception) {
        RemoteConfigManager.report(
            "checkUpdateRemoteConfig",
            { describeException(error) },
        )
        runCatching {
            AppConfigHolder.listeners.removeListener(this)
        }
    }

    private companion object {
        fun describeTask(task: Task<*>): String {
            return "onComplete = ${task.isSuccessful}"
        }

        /**
         * A null message gives the text onError = null.
         */
        fun describeException(error: Exception): String {
            return "onError = ${error.message}"
        }
    }
}
