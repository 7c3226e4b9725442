/*
 * Starts Adjust setup for the application context through SdkInitRunner inside a coroutine scope
 * and turns any failure into a logged error message. The remaining functions build the log strings
 * that SdkInitRunner hands to its loggers and to the attribution listener.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import com.adjust.sdk.AdjustAttribution
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import kotlinx.coroutines.coroutineScope

object AdjustInitializer {

    suspend fun init(application: Application) {
        // Failures while starting the runner are caught here, so init does not throw to its
        // caller.
        runCatching {
            val appContext = application.applicationContext
            coroutineScope { SdkInitRunner(appContext).run(this) }
        }.onFailure { throwable ->
            SdkLogger.logError("Adjust Initialization") {
                errorMessage(throwable)
            }
        }
    }

    private fun errorMessage(e: Throwable) = "Init Adjust failed: ${e.message}"

    fun logAttribution(attr: AdjustAttribution) {
        FuncUtils.postFunc("AdjustConfig") { describeAttribution(attr) }
    }

    fun getConfigSummary(): String =
        "token = ${SdkConfig.getAppToken().trim()}, environment = ${SdkConfig.getEnvironment()}"

    fun getConfigDescription(): String =
        "token = ${SdkConfig.getAppToken().trim()}, environment = ${SdkConfig.getEnvironment()}"

    fun describeAttribution(attr: AdjustAttribution): String =
        "OnAttributionChangedListener = $attr"
}
