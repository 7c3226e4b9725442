package com.dortalor.sdk.ik_sdk.startup

import android.app.Application

/**
 * One of AppInitializer's start tasks: starts the SDK's config and remote config (SdkConfigInitializer).
 */
internal class ShowTimeoutDispatch(private val application: Application) {
    suspend fun execute() {
        SdkConfigInitializer(application).run()
    }
}
