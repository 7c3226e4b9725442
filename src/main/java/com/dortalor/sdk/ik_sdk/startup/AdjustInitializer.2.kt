package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import kotlinx.coroutines.coroutineScope

internal object AdjustInitializer {
        suspend fun init(application: Application) {
                runCatching {
                        val appContext = application.applicationContext
                        // coroutineScope returns only after every coroutine the runner launches
                        // has finished. A failure in any of them is logged below.
                        coroutineScope(SdkInitRunner(appContext))
                }.onFailure { throwable ->
                        SdkLogger.logError("Adjust Initialization") {
                                errorMessage(throwable)
                        }
                }
        }

        private fun errorMessage(e: Throwable) = "Init Adjust failed: ${e.message}"
}
