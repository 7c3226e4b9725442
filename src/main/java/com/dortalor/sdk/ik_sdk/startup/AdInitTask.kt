package com.dortalor.sdk.ik_sdk.startup

import android.app.Application

/**
 * One of AppInitializer's start tasks: starts the mediation network (ApplovinInitializer).
 */
internal class AdInitTask(private val application: Application) {
    suspend fun execute() {
        ApplovinInitializer.init(application)
    }
}
