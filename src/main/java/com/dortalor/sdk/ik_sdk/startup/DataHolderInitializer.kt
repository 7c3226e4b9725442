/*
 * Initializes SDKDataHolder and then calls SDKDataHolder.FFun.pxx, whose own failure is ignored.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.core.SDKDataHolder

object DataHolderInitializer {

    fun run() {
        // Only an initialize failure reaches onFailure, which posts a delayed log message built
        // from the error.
        runCatching {
            SDKDataHolder.initialize()
            runCatching { SDKDataHolder.FFun.pxx() }
        }.onFailure { error ->
            FuncUtils.postFuncDelayed("SDKDataHolder Initialization") {
                dataHolderFailedMessage(error)
            }
        }
    }

    private fun dataHolderFailedMessage(error: Throwable): String =
        "Init SDKDataHolder failed: ${error.message}"
}
