package com.dortalor.sdk.firebase_common.config

import com.google.firebase.crashlytics.internal.concurrency.b_2
import app.pathdata.ConfigStore

internal class RemoteConfigFetchCoroutine(private val configHolder: ConfigStore) {
    /**
     * Returns null if no remote config instance is held or any chained call yields null; otherwise
     * returns the fetch task.
     */
    suspend fun execute(): Any? {
        val firebaseRemoteConfig = configHolder.remoteConfig.value ?: return null
        val task = firebaseRemoteConfig.fetchAndActivate() ?: return null
        val task2 = task.addOnCompleteListener(b_2(configHolder, 0)) ?: return null
        val task3 = task2.addOnFailureListener(b_2(configHolder, 11)) ?: return null
        return task3
    }
}
