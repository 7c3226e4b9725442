/*
 * Starts DortaLorAdController with the application. Any throwable is logged under its own tag and
 * not rethrown, so startup continues.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import com.dortalor.android.sdk.ads.DortaLorAdController

internal object DortaLorAdControllerInitializer {
        suspend fun init(application: Application) {
                runCatching {
                        (DortaLorAdController.initialize(application))
                }.onFailure { throwable ->
                        SdkLogger.logError("DortaLorAdController Initialization") {
                                errorMessage(throwable)
                        }
                }
        }

        /**
         * Holds only the throwable's message, and a null message prints as "null".
         */
        private fun errorMessage(e: Throwable) = "Init DortaLorAdController failed: ${e.message}"
}
