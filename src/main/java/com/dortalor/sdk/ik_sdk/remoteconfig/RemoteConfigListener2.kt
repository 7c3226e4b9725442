package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.android.gms.tasks.Task
import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.sdk.ik_sdk.startup.launchOnIo
import app.listener.DataCallback

/**
 * Listener handling remote config fetch completion
 */
class RemoteConfigListener2(
    private val callback: DataCallback<MutableMap<String, IKRemoteConfigValue>>,
) : IKFirebaseRemoteConfigListener {

    /**
     * The listener removes itself first so later fetches don't reach it. A removal error is
     * ignored so the callback still runs.
     */
    override fun onComplete(value: Task<*>) {
        try {
            RemoteConfigManager.remoteConfigHelper.removeListener(this)
        } catch (ignored: Throwable) {
        }

        if (value.isSuccessful) {
            // Success is reported through onConfigFetched. The callback receives the shared
            // remoteConfigValues map.
            RemoteConfigManager.onConfigFetched {
                RemoteConfigListener2.notifySuccess(callback)
            }
        } else {
            // Failures are also delivered from a coroutine started with launchOnIo.
            RemoteConfigManager.scope.launchOnIo {
                callback.onFailure(SdkError(value = value.exception))
            }
        }
    }

    /**
     * Same self-removal as onComplete. The error's message is passed along with it.
     */
    override fun onError(error: Exception) {
        try {
            RemoteConfigManager.remoteConfigHelper.removeListener(this)
        } catch (_: Throwable) {
        }
        RemoteConfigManager.scope.launchOnIo {
            callback.onFailure(SdkError(value = error, message = error.message))
        }
    }


    companion object {
        private fun notifySuccess(callback: DataCallback<MutableMap<String, IKRemoteConfigValue>>) {
            RemoteConfigManager.scope.launchOnIo {
                callback.onSuccess(RemoteConfigManager.remoteConfigValues)
            }
        }
    }
}
