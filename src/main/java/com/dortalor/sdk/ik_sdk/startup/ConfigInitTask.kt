package com.dortalor.sdk.ik_sdk.startup

import android.app.Application

/**
 * One of AppInitializer's start tasks: starts the Mobile Ads network (MobileAdsInitializer).
 */
internal class ConfigInitTask(private val application: Application) {
    suspend fun execute() {
        MobileAdsInitializer.init(application)
    }
}
