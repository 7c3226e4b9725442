package com.dortalor.sdk.ik_sdk.bootstrap

import android.app.Application
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import com.dortalor.sdk.ik_sdk.startup.AppInitializer
import kotlinx.coroutines.coroutineScope

open class InitAdsTask(private val application: Application) {
    open suspend fun invoke() {
        // Touches the object so it is initialized first
        ActivityState
        
        // AppInitializer gets the Application itself and runs only after ActivityState is
        // initialized; invoke returns once its start tasks are done.
        coroutineScope { AppInitializer(application).start(this) }
    }
}
