/*
 * Prepares Firebase, then shared preferences, then remote config settings, in that order, each
 * time invoke is called.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.mapping.SharedPreferencesHolder
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager

open class RemoteConfigInitializer(private val application: Application) {
    open suspend fun invoke() {
        val applicationContext = application.applicationContext
        val configStore = RemoteConfigManager
        
        // Initialize Firebase
        runCatching {
            // Any exception from initialization is swallowed, so a failure here does not stop the
            // later steps.
            FirebaseApp.initializeApp(applicationContext.applicationContext)
        }
        
        // Initialize preferences
        SharedPreferencesHolder.getPreferences(applicationContext.applicationContext)
        
        // Applies default settings without awaiting the returned task; this is skipped when
        // remoteConfig is null.
        configStore.remoteConfig?.setConfigSettingsAsync(remoteConfigSettings { })
    }
}
