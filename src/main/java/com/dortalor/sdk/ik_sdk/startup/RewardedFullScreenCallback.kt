package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.dortalor.sdk.ik_sdk.ads.SdkConfig

/**
 * One of AppInitializer's start tasks: sets up Adjust with the SDK's token and environment.
 * (AdjustInitializer.init does the same through SdkInitRunner, which also sets the user ids; it is
 * not in the build yet.)
 */
internal class RewardedFullScreenCallback(private val application: Application) {
    suspend fun execute() {
        runCatching {
            val config = AdjustConfig(application.applicationContext, SdkConfig.getAppToken().trim(), SdkConfig.getEnvironment())
            Adjust.initSdk(config)
        }.onFailure { throwable ->
            SdkLogger.logError("Adjust Initialization") { "Init Adjust failed: ${throwable.message}" }
        }
    }
}
