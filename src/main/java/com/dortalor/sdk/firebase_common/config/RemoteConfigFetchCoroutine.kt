/*
 * Starts a fetch-and-activate on the manager's lazily held remote config and attaches completion
 * and failure listeners that report back to that same manager. It returns the task once the
 * listeners are attached, or null if the config or any task is missing.
 */
package com.dortalor.sdk.firebase_common.config

import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager

internal class RemoteConfigFetchCoroutine(private val configHolder: RemoteConfigManager) {
    suspend fun execute(): Any? {
        val firebaseRemoteConfig = configHolder.remoteConfigLazy.value ?: return null
        val task = firebaseRemoteConfig.fetchAndActivate() ?: return null
        val task2 = task.addOnCompleteListener { configHolder.onFetchComplete(it) } ?: return null
        val task3 = task2.addOnFailureListener { configHolder.onFetchFailure(it) } ?: return null
        return task3
    }
}
