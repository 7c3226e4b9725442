package com.dortalor.sdk.ik_sdk.startup

import android.app.Application

/**
 * One of AppInitializer's start tasks: sets up Adjust with the SDK's token and environment and
 * hands its ids on to the SDK (AdjustInitializer, through SdkInitRunner).
 */
internal class RewardedFullScreenCallback(private val application: Application) {
    suspend fun execute() {
        AdjustInitializer.init(application)
    }
}
