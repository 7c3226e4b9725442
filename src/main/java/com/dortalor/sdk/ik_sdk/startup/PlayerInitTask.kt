package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider

/**
 * One of AppInitializer's start tasks: hands the application context to the SDK's holders.
 */
internal class PlayerInitTask(private val application: Application) {
    suspend fun execute() {
        AppContextProvider.set(application)
    }
}
