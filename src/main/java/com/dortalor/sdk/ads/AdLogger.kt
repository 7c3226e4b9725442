package com.dortalor.sdk.ads

import android.util.Log

object AdLogger {
    private val logLevel: AlbumEvent = AlbumEvent.DEBUG
    private var methodName = ""
    private var lineNumber = ""
    private var fileName = ""

    // Private function to capture caller info from the stack trace
    private fun captureCallerInfo(stackTrace: Array<StackTraceElement>) {
        runCatching {
            // Retrieve caller information from the stack trace
            fileName = stackTrace.getOrNull(1)?.fileName.toString()
            methodName = stackTrace.getOrNull(1)?.methodName.toString()
            lineNumber = (stackTrace.getOrNull(1)?.lineNumber ?: 0).toString()
        }
    }

    // Private function to format a log message with captured caller information
    private fun formatMessage(message: String): String {
        return StringBuffer().append("[")
            .append(methodName).append(":").append(lineNumber).append("]").append(message)
            .toString()
    }

    // Function to log a debug message (static for the Java callers)
    @JvmStatic
    fun logDebug(message: String) {
        if (logLevel != AlbumEvent.DEBUG) return
        captureCallerInfo(Throwable().stackTrace)
        Log.d("sdk_ad_log", fileName + formatMessage(message))
    }

    // Function to log a verbose message
    @Suppress("unused")
    fun logVerbose(message: String) {
        if (logLevel != AlbumEvent.DEBUG) return
        captureCallerInfo(Throwable().stackTrace)
        Log.v("sdk_ad_log", fileName + formatMessage(message))
    }

    // Function to log an information message
    @Suppress("unused")
    fun logInfo(message: String) {
        if (logLevel != AlbumEvent.DEBUG) return
        captureCallerInfo(Throwable().stackTrace)
        Log.i("sdk_ad_log", fileName + formatMessage(message))
    }

    // Function to log a warning message
    fun logWarning(message: String) {
        if (logLevel != AlbumEvent.DEBUG) return
        captureCallerInfo(Throwable().stackTrace)
        Log.w("sdk_ad_log", fileName + formatMessage(message))
    }

    // Function to log an error message
    fun logError(message: String) {
        if (logLevel != AlbumEvent.DEBUG) return
        captureCallerInfo(Throwable().stackTrace)
        Log.e("sdk_ad_log", fileName + formatMessage(message))
    }
}
