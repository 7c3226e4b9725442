/*
 * When a config update lists remote_version, stores its non-blank value in preferences on the IO
 * dispatcher and then sets it as a Firebase Analytics user property.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object RemoteVersionTask {

    suspend fun load(update: ConfigUpdate): Result<Unit> = runCatching {
        if ("remote_version" !in update.updatedKeys) return@runCatching
        val fc = AppConfigHolder.firebaseConfig.value ?: return@runCatching
        val remoteVersion = fc.getString("remote_version").orEmpty()
        // Blank values are neither stored nor reported, and the result is a success.
        if (remoteVersion.isBlank()) return@runCatching
        withContext(Dispatchers.IO) {
            StringPrefWriter("remote_version", remoteVersion).write()
        }
        // The write happens first, so a missing context still leaves the version saved; only the
        // user property is skipped.
        val context = AppContextProvider.getContext()
        if (context != null) {
            FirebaseAnalytics.getInstance(context).setUserProperty("remote_version", remoteVersion)
        }
    }
}
