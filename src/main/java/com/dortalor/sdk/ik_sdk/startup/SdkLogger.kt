package com.dortalor.sdk.ik_sdk.startup

import android.util.Log

/**
 * Logs the failures of the SDK's start tasks.
 */
object SdkLogger {
    fun logError(tag: String, message: () -> String) {
        AdLogger.log(Log.ERROR, "", tag, true, message)
    }
}
