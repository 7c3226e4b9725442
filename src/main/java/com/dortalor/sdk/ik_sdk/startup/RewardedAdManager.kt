package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import app.ads.AdSdkHolder

/**
 * AppInitializer's last start task, on the main thread: reports that the start tasks are launched.
 */
internal class RewardedAdManager(private val application: Application) {
    suspend fun execute() {
        AdSdkHolder.controller.showLogSdk("SDK Initialization") { "start tasks launched for ${application.packageName}" }
    }
}
