/*
 * Sets up AdManager and then AdNetworkInitializer with the application context. Any throwable from
 * either call is logged, not rethrown, so startup goes on after a failure.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Application

internal object ApplovinInitializer {
        suspend fun init(application: Application) {
                runCatching {
                        com.dortalor.sdk.ik_sdk.ad.AdManager.init(application.applicationContext)
                        // Runs only if AdManager.init returned without throwing.
                        com.dortalor.sdk.ik_sdk.ad.AdNetworkInitializer(application.applicationContext).initialize()
                }.onFailure { throwable ->
                        SdkLogger.logError("IKApplovinHelper Initialization") {
                                errorMessage(throwable)
                        }
                }
        }

        private fun errorMessage(e: Throwable) = "Init IKApplovinHelper failed: ${e.message}"
}
