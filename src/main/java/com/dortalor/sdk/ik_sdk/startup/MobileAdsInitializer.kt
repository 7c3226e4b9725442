/*
 * Starts the Google Mobile Ads SDK with the application context. The completion callback ignores
 * its status, and a throwable from the initialize call itself is only logged.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

internal object MobileAdsInitializer {
        suspend fun init(application: Application) {
                runCatching {
                        (MobileAds.initialize(application.applicationContext) { status -> onInitialized(status) })
                }.onFailure { throwable ->
                        SdkLogger.logError("MobileAds Initialization") {
                                errorMessage(throwable)
                        }
                }
        }

        /**
         * MobileAds calls this when setup finishes; the status passed in is not read.
         */
        private fun onInitialized(status: InitializationStatus) {
                // Nothing to do once initialization completes.
        }

        /**
         * A null message prints as "null" in the log.
         */
        private fun errorMessage(e: Throwable) = "Init MobileAds failed: ${e.message}"
}
