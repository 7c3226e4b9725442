package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.android.gms.tasks.Task
import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.dortalor.sdk.ik_sdk.prefs.LongPrefWriter
import com.dortalor.sdk.ik_sdk.startup.launchOnMainContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteConfigListener : IKFirebaseRemoteConfigListener {
    override fun onComplete(value: Task<*>) {
        // If unregistering throws, the error is swallowed so reporting and the reset below still
        // run.
        runCatching {
            RemoteConfigManager.remoteConfigHelper.removeListener(this)
        }
        RemoteConfigManager.report("checkUpdateRemoteConfig", { describeTask(value) })

        if (value.isSuccessful) {
            // Reset the cached ads timestamp after a successful remote config update
            RemoteConfigManager.scope.launchOnMainContext {
                withContext(Dispatchers.IO) {
                    LongPrefWriter(
                        key = "cache_ads_time",
                        value = -1L,
                    ).run()
                }
            }
            // This runs right after the reset is launched, not after it finishes, so the pref may
            // still hold its old value here.
            RemoteConfigManager.clearCallback(null)
        }
    }

    /**
     * A failed fetch is only reported, and the cached ads time is left untouched.
     */
    override fun onError(error: Exception) {
        RemoteConfigManager.report(
            "checkUpdateRemoteConfig",
            { describeException(error) },
        )
        runCatching {
            RemoteConfigManager.remoteConfigHelper.removeListener(this)
        }
    }

    private companion object {
        fun describeTask(task: Task<*>): String {
            return "onComplete = ${task.isSuccessful}"
        }

        fun describeException(error: Exception): String {
            return "onError = ${error.message}"
        }
    }
}
