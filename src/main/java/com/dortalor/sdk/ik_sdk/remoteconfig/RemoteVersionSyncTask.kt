/*
 * Copies remote_version from the held Firebase config into preferences, then sets it as a Firebase
 * Analytics user property. Errors are returned as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteVersionSyncTask {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val firebaseRemoteConfig =
            AppConfigHolder.firebaseConfig.value
        val remoteVersion = firebaseRemoteConfig?.getString("remote_version") ?: ""
        // A missing config or a blank value writes nothing and reports nothing.
        if (remoteVersion.isBlank()) return@runCatching
        // Store the version on the IO dispatcher before reporting it
        withContext(Dispatchers.IO) { StringPrefWriter("remote_version", remoteVersion).write() }
        val context = AppContextProvider.getContext()
        // Without a context the preference is still written, but no user property is set.
        context?.let { ctx ->
            FirebaseAnalytics.getInstance(ctx).setUserProperty("remote_version", remoteVersion)
        }
    }
}
