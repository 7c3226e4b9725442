/*
 * Loads the general and then the ads configuration through AdSdkHolder.controller, using the
 * application context.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import app.ads.AdSdkHolder

class SdkConfigInitializer(
    private val application: Application,
) {
    fun run() {
        // If initConfig throws, initAdsConfig is skipped and the error is only logged later
        // through a delayed post.
        runCatching {
            val controller = AdSdkHolder.controller
            controller.initConfig(application.applicationContext)
            controller.initAdsConfig(application.applicationContext)
        }.onFailure { error ->
            FuncUtils.postFuncDelayed("SDK Initialization") {
                initConfigFailedMessage(error)
            }
        }
    }

    private companion object {
        fun initConfigFailedMessage(error: Throwable): String =
            "Init SDKConfig failed: ${error.message}"
    }
}
