/*
 * Passes the outcome of a Firebase remote config fetch to a DataCallback. On completion or error,
 * the listener first removes itself from AppConfigHolder.listeners and then reports the result.
 * Reports run on RemoteConfigManager.scope through launchOnIo, so onSuccess receives
 * AppConfigHolder.getResultInit() and onFail receives an IKError, off the calling thread.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.android.gms.tasks.Task
import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.sdk.ik_sdk.startup.launchOnIo
import app.listener.DataCallback

/**
 * Listener handling remote config fetch completion
 */
class RemoteConfigListener2(
    private val callback: DataCallback,
) : IKFirebaseRemoteConfigListener {

    override fun onComplete(value: Task<*>) {
        try {
            // Removal comes before reporting. A failure to remove is ignored, so the callback
            // still runs.
            AppConfigHolder.listeners.removeListener(this)
        } catch (ignored: Throwable) {
        }

        if (value.isSuccessful) {
            // The hub has taken in the fetched values before its listeners hear the task; the
            // callback receives them by key.
            notifySuccess(callback)
        } else {
            RemoteConfigManager.scope.launchOnIo {
                // A canceled task is not successful and can have a null exception, which is still
                // wrapped in IKError.
                callback.onFail(IKError(value.exception))
            }
        }
    }

    override fun onError(error: Exception) {
        try {
            // Removal is handled the same way as in onComplete, so an error also detaches the
            // listener before onFail is scheduled.
            AppConfigHolder.listeners.removeListener(this)
        } catch (_: Throwable) {
        }
        RemoteConfigManager.scope.launchOnIo {
            callback.onFail(IKError(error))
        }
    }


    companion object {
        private fun notifySuccess(callback: DataCallback) {
            RemoteConfigManager.scope.launchOnIo {
                callback.onSuccess(AppConfigHolder.getResultInit())
            }
        }
    }
}
