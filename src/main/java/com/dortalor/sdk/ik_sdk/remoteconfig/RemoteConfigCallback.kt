/*
 * Listens for Firebase Remote Config fetch results and routes them to RemoteConfigManager. A
 * successful task launches FetchCompleteHandler in the manager's coroutine scope, so the
 * post-fetch work runs outside this callback. A failed task reaches remoteCallback only while
 * onFetchConfig is set, but onError forwards every exception it receives.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.android.gms.tasks.Task
import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.sdk.ik_sdk.startup.launchInScope

class RemoteConfigCallback : IKFirebaseRemoteConfigListener {

    override fun onComplete(value: Task<*>) {
        when {
            value.isSuccessful -> {
                RemoteConfigManager.showLog("FirebaseRemoteCallback") { completeTag() }
                // The callback returns at once, and the version check, save and refetch continue
                // in the coroutine.
                RemoteConfigManager.mCoroutineScope.launchInScope {
                    FetchCompleteHandler().invoke()
                }
            }

            else -> {
                RemoteConfigManager.showLog("FirebaseRemoteCallback") { failTag() }
                // Report the failure only while a fetch call is running
                if (RemoteConfigManager.onFetchConfig) {
                    RemoteConfigManager.remoteCallback?.onFail(IKError(value.exception))
                }
            }
        }
    }

    override fun onError(error: Exception) {
        RemoteConfigManager.showLog("FirebaseRemoteCallback") { errorMessage(error) }
        // There is no onFetchConfig check here, so errors are reported even when no fetch call is
        // running.
        RemoteConfigManager.remoteCallback?.onFail(IKError(error))
    }

    companion object {
        private fun completeTag(): String = "onComplete"
        private fun failTag(): String = "on Fail"
        private fun errorMessage(e: Exception): String = "onError $e"
    }
}
